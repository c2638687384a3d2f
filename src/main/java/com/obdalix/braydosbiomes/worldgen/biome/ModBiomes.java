/*
 * Declares resource keys in the biome registry for two biomes, built from the names passed to
 * Braydosbiomes.id. The class holds only these constants.
 */
package com.obdalix.braydosbiomes.worldgen.biome;

import com.obdalix.braydosbiomes.Braydosbiomes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class ModBiomes {
    public static final ResourceKey<Biome> WISPBLOOM_HOLLOW = ResourceKey.create(
            Registries.BIOME,
            Braydosbiomes.id("wispbloom_hollow")
    );

    public static final ResourceKey<Biome> IRONWOOD_FOREST = ResourceKey.create(
            Registries.BIOME,
            Braydosbiomes.id("ironwood_forest")
    );

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private ModBiomes() {
    }
}
