// Stand-in for the game's BiomeColors.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;

public final class BiomeColors {

    public static int getAverageFoliageColor(BlockAndTintGetter level, BlockPos pos) {
        // Reads the level's own foliage colour for the position, with none of the game's biome
        // blending.
        return level.getFoliageColor(pos);
    }
}
