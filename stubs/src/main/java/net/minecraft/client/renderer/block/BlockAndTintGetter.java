// Stand-in for the game's BlockAndTintGetter; a tint's biome blend is the level's foliage colour.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter {
    BlockState getBlockState(BlockPos pos);

    int getFoliageColor(BlockPos pos);
}
