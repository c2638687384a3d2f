// Stand-in for the game's BlockStateProperties that the mod's blocks have.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/**
 * Plain Property objects, where the game uses EnumProperty, IntegerProperty and BooleanProperty.
 */
public final class BlockStateProperties {
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", List.of(Direction.Axis.values()));
    public static final Property<Integer> STAGE = new Property<>("stage", List.of(0, 1));
    public static final Property<Integer> DISTANCE = new Property<>("distance", List.of(1, 2, 3, 4, 5, 6, 7));
    public static final Property<Boolean> PERSISTENT = new Property<>("persistent", List.of(false, true));
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged", List.of(false, true));
}
