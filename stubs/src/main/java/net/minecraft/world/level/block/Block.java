// Stand-in for the game's Block: an id, its properties and its default state.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;

    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        this(properties, new Property<?>[0]);
    }

    // The state properties that a block class declares, each at its first value until the class
    // registers another default.
    protected Block(BlockBehaviour.Properties properties, Property<?>... stateProperties) {
        super(properties);
        if (properties.id() == null) {
            throw new NullPointerException("Block id not set");
        }
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        for (Property<?> property : stateProperties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        defaultState = new BlockState(this, values);
    }

    protected final void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState withPropertiesOf(BlockState state) {
        BlockState result = defaultState;
        for (Property property : state.getProperties()) {
            if (result.hasProperty(property)) {
                result = result.setValue(property, state.getValue(property));
            }
        }
        return result;
    }

    public String getDescriptionId() {
        return properties.id().identifier().toLanguageKey("block");
    }

    @Override
    public Item asItem() {
        // A block with no BlockItem gives null here, where the game gives air.
        return Item.BY_BLOCK.get(this);
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    @Override
    public String toString() {
        return "Block{" + properties.id().identifier() + "}";
    }
}
