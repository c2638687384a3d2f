// Stand-in for the game's Feature, with the one vanilla feature type that the stand-in runs.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;

public abstract class Feature<FC> {
    public static final Feature<RandomFeatureConfiguration> RANDOM_SELECTOR = Registry.register(BuiltInRegistries.FEATURE,
            Identifier.withDefaultNamespace("random_selector"), new Feature<>(RandomFeatureConfiguration.CODEC) {
                // The first entry that its chance picks, else the default.
                @Override
                public boolean place(FeaturePlaceContext<RandomFeatureConfiguration> context) {
                    for (RandomFeatureConfiguration.WeightedPlacedFeature entry : context.config().features()) {
                        if (context.random().nextFloat() < entry.chance()) {
                            return entry.feature().place(context.level(), context.chunkGenerator(), context.random(), context.origin());
                        }
                    }
                    return context.config().defaultFeature().place(context.level(), context.chunkGenerator(), context.random(), context.origin());
                }
            });
    /**
     * Decodes the bare config; the game's field wraps the codec to read a "config" key and build
     * the ConfiguredFeature.
     */
    final Codec<FC> configuredCodec;

    public Feature(Codec<FC> codec) {
        this.configuredCodec = codec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
