// Stand-in for the game's RotatedPillarBlock: a block along an axis, upright by default.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * No type or waterlogged state here, unlike the game's slab.
 */
public class RotatedPillarBlock extends Block {
    public static final Property<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties, AXIS);
        registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y));
    }
}
