// Stand-in for the game's PlacedFeature; its placement modifiers are read, not run.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(ConfiguredFeature<?, ?> feature, JsonArray placement) {
    public static final Codec<PlacedFeature> DIRECT_CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        return new PlacedFeature(RegistryAccess.holder(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC,
                object.get("feature")), object.getAsJsonArray("placement"));
    };

    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Placement modifiers are skipped, so the feature is placed once at the origin, whereas
        // the game first runs the modifiers to pick count and positions.
        return feature.place(level, generator, random, origin);
    }
}
