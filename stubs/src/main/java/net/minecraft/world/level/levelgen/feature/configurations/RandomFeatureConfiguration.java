// Stand-in for the game's RandomFeatureConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Stores PlacedFeature, not Holder, unlike the game.
 */
public record RandomFeatureConfiguration(List<WeightedPlacedFeature> features, PlacedFeature defaultFeature) {
    public static final Codec<RandomFeatureConfiguration> CODEC = json -> {
        JsonObject config = json.getAsJsonObject();
        List<WeightedPlacedFeature> features = new ArrayList<>();
        for (JsonElement entry : config.getAsJsonArray("features")) {
            // Reads chance with no 0 to 1 range check, unlike the game's codec.
            features.add(new WeightedPlacedFeature(placed(entry.getAsJsonObject().get("feature")),
                    entry.getAsJsonObject().get("chance").getAsFloat()));
        }
        return new RandomFeatureConfiguration(features, placed(config.get("default")));
    };

    private static PlacedFeature placed(JsonElement json) {
        return RegistryAccess.holder(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC, json);
    }

    public record WeightedPlacedFeature(PlacedFeature feature, float chance) {
    }
}
