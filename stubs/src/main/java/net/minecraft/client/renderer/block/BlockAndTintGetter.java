// Stand-in for the game's BlockAndTintGetter; the biome blend behind a tint is the level's foliage
// colour at the position.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter {
    BlockState getBlockState(BlockPos pos);

    int getFoliageColor(BlockPos pos);
}
