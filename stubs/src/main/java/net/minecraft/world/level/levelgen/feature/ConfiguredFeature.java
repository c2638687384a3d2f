// Stand-in for the game's ConfiguredFeature. A vanilla type that the stand-in lacks is kept, unplaceable.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config) {
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        Identifier type = Identifier.parse(object.get("type").getAsString());
        Feature<?> feature = BuiltInRegistries.FEATURE.getValue(type);
        if (feature != null) {
            return configure(feature, object.get("config"));
        }
        if (!type.getNamespace().equals("minecraft")) {
            throw new IllegalStateException("Unknown feature type: " + type);
        }
        return new ConfiguredFeature<>(null, null);
    };

    private static <FC> ConfiguredFeature<FC, Feature<FC>> configure(Feature<FC> feature, JsonElement config) {
        return new ConfiguredFeature<>(feature, feature.configuredCodec.decode(config));
    }

    /**
     * Calls the feature directly, skipping the game's check that the level may write at the origin
     * before placing.
     */
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }
}
