// Stand-in for the game's Biome: read from its data file, its placed features resolved by step.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class Biome {
    public static final Codec<Biome> DIRECT_CODEC = json -> {
        List<List<PlacedFeature>> steps = new ArrayList<>();
        // Only the features list is read, whereas the game's biome codec also requires climate,
        // effects, carvers and mob spawn settings.
        for (JsonElement step : json.getAsJsonObject().getAsJsonArray("features")) {
            List<PlacedFeature> features = new ArrayList<>();
            for (JsonElement feature : step.getAsJsonArray()) {
                features.add(RegistryAccess.holder(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC, feature));
            }
            steps.add(features);
        }
        return new Biome(steps);
    };
    private final List<List<PlacedFeature>> features;

    private Biome(List<List<PlacedFeature>> features) {
        this.features = features;
    }
}
