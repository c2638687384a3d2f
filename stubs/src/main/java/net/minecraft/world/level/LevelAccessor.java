// Stand-in for the game's LevelAccessor: blocks, fluids and light of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface LevelAccessor {
    BlockState getBlockState(BlockPos pos);

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    // No light engine: daylight everywhere.
    default int getRawBrightness(BlockPos pos, int skyDarkening) {
        return 15 - skyDarkening;
    }
}
