/*
 * Adds the mod's two biomes to the overworld climate table by running extra code at the end of the
 * builder's biome-adding method. Each helper turns temperature, humidity, continentalness and
 * weirdness ranges into one climate parameter point. It pairs that point with its biome key and
 * passes it to the same consumer vanilla fills. The two helpers differ only in their fixed erosion
 * span and their biome key.
 */
package com.obdalix.braydosbiomes.mixin;

import com.obdalix.braydosbiomes.worldgen.biome.ModBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(OverworldBiomeBuilder.class)
public class OverworldBiomeBuilderMixin {

    /**
     * Because this runs at TAIL, the six entries reach the consumer after the vanilla entries and
     * join the same list.
     */
    @Inject(method = "addBiomes", at = @At("TAIL"))
    private void braydosbiomes$addModBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters,
            CallbackInfo ci) {
        // Each row gives a min and max for temperature, humidity, continentalness and weirdness,
        // in that order; the first row covers temperature 0.40 to 0.90 and humidity 0.30 to 1.00.
        addWispBloom(parameters, 0.40F, 0.90F, 0.30F, 1.00F, 0.03F, 0.45F, -0.45F, 0.45F);
        addWispBloom(parameters, 0.40F, 0.90F, 0.45F, 1.00F, 0.45F, 0.70F, -0.65F, 0.35F);
        addWispBloom(parameters, 0.55F, 0.95F, 0.55F, 1.00F, 0.70F, 1.00F, -0.40F, 0.60F);

        // Ironwood rows use cooler temperature spans, starting as low as -0.45, with the same
        // argument order.
        addIronwood(parameters, -0.45F, 0.35F, 0.45F, 1.00F, 0.15F, 0.80F, -0.95F, 0.10F);
        addIronwood(parameters, -0.30F, 0.50F, 0.60F, 1.00F, 0.45F, 1.00F, -0.75F, 0.45F);
        addIronwood(parameters, -0.20F, 0.40F, 0.70F, 1.00F, 0.05F, 0.55F, -0.35F, 0.65F);
    }

    private static void addWispBloom(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters,
            float minTemperature,
            float maxTemperature,
            float minHumidity,
            float maxHumidity,
            float minContinentalness,
            float maxContinentalness,
            float minWeirdness,
            float maxWeirdness) {
        // Climate.parameters takes temperature, humidity, continentalness, erosion, depth,
        // weirdness and offset; depth point 0 places the biome at the surface.
        parameters.accept(Pair.of(
                Climate.parameters(
                        Climate.Parameter.span(minTemperature, maxTemperature),
                        Climate.Parameter.span(minHumidity, maxHumidity),
                        Climate.Parameter.span(minContinentalness, maxContinentalness),
                        Climate.Parameter.span(-0.55F, 0.55F),
                        Climate.Parameter.point(0.0F),
                        Climate.Parameter.span(minWeirdness, maxWeirdness),
                        0.0F
                ),
                ModBiomes.WISPBLOOM_HOLLOW
        ));
    }

    private static void addIronwood(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters,
            float minTemperature,
            float maxTemperature,
            float minHumidity,
            float maxHumidity,
            float minContinentalness,
            float maxContinentalness,
            float minWeirdness,
            float maxWeirdness) {
        parameters.accept(Pair.of(
                Climate.parameters(
                        Climate.Parameter.span(minTemperature, maxTemperature),
                        Climate.Parameter.span(minHumidity, maxHumidity),
                        Climate.Parameter.span(minContinentalness, maxContinentalness),
                        Climate.Parameter.span(-0.45F, 0.70F),
                        Climate.Parameter.point(0.0F),
                        Climate.Parameter.span(minWeirdness, maxWeirdness),
                        0.0F
                ),
                ModBiomes.IRONWOOD_FOREST
        ));
    }
}
