// Stand-in for Fabric API's axe stripping registry.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class StrippableBlockRegistry {
    private static final Map<Block, Block> STRIPPED = new HashMap<>();

    public static void registerCopyState(Block input, Block stripped) {
        STRIPPED.put(input, stripped);
    }

    // The stripped block's state, with every property of the input state that it has too.
    public static BlockState getStrippedBlockState(BlockState blockState) {
        Block stripped = STRIPPED.get(blockState.getBlock());
        return stripped == null ? null : stripped.withPropertiesOf(blockState);
    }
}
