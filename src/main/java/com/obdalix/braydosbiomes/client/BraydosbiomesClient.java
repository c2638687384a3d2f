/*
 * Sets up client-side rendering for the mod. It binds the WISP particle type to the end rod
 * particle provider, so wisps are drawn as end rod particles. It also gives the duskwal leaves a
 * tint that follows the biome foliage colour.
 */
package com.obdalix.braydosbiomes.client;

import com.obdalix.braydosbiomes.block.ModBlocks;
import com.obdalix.braydosbiomes.particle.ModParticles;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.particle.EndRodParticle;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BraydosbiomesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // This only attaches the client provider; the particle type itself is added to the
        // registry by ModParticles.register.
        ParticleProviderRegistry.getInstance().register(
                ModParticles.WISP,
                EndRodParticle.Provider::new
        );

        BlockColorRegistry.register(
                List.of(new BlockTintSource() {
                    @Override
                    public int color(BlockState state) {
                        // A fixed packed RGB colour, used when there is no level or position to
                        // sample a biome from.
                        return 0x4F8737;
                    }

                    @Override
                    public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                        // Placed leaves and their break particles use the same source, the
                        // averaged biome foliage colour at pos. This keeps the block and its
                        // particles the same shade.
                        return BiomeColors.getAverageFoliageColor(level, pos);
                    }

                    @Override
                    public int colorAsTerrainParticle(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                        return BiomeColors.getAverageFoliageColor(level, pos);
                    }
                }),
                ModBlocks.DUSKWAL_LEAVES
        );
    }
}
