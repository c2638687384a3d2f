// Stand-in for the game's OverworldBiomeBuilder: a few of the game's own entries.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class OverworldBiomeBuilder {
    private static final Climate.Parameter FULL_RANGE = Climate.Parameter.span(-1.0F, 1.0F);

    /**
     * Only three entries, split by continentalness alone, unlike the game's full overworld table.
     */
    public void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> key) {
        add(key, Climate.Parameter.span(-1.05F, -0.19F), "ocean");
        add(key, Climate.Parameter.span(-0.11F, 0.03F), "beach");
        add(key, Climate.Parameter.span(0.03F, 1.0F), "plains");
    }

    private static void add(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> key,
            Climate.Parameter continentalness, String biome) {
        key.accept(Pair.of(Climate.parameters(FULL_RANGE, FULL_RANGE, continentalness, FULL_RANGE,
                Climate.Parameter.point(0.0F), FULL_RANGE, 0.0F),
                ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(biome))));
    }
}
