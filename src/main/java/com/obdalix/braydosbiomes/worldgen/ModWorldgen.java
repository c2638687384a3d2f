/*
 * Holds the mod's world-generation identifiers. It builds five custom tree and bush feature
 * instances and adds them to the feature registry when register() runs. It also defines resource
 * keys that name configured and placed features. The keys only name entries; nothing here creates
 * configured or placed features, so each key resolves only if a registry entry with that name
 * exists.
 */
package com.obdalix.braydosbiomes.worldgen;

import com.obdalix.braydosbiomes.Braydosbiomes;
import com.obdalix.braydosbiomes.worldgen.feature.IronwoodBushFeature;
import com.obdalix.braydosbiomes.worldgen.feature.IronwoodSmallTreeFeature;
import com.obdalix.braydosbiomes.worldgen.feature.IronwoodTreeFeature;
import com.obdalix.braydosbiomes.worldgen.feature.WispBloomSmallTreeFeature;
import com.obdalix.braydosbiomes.worldgen.feature.WispBloomTreeFeature;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ModWorldgen {
    /**
     * Every feature takes NoneFeatureConfiguration, so none of them reads settings from the
     * configured-feature entry that uses it.
     */
    public static final Feature<NoneFeatureConfiguration> WISPBLOOM_TREE_FEATURE =
            new WispBloomTreeFeature(NoneFeatureConfiguration.CODEC);
    public static final Feature<NoneFeatureConfiguration> WISPBLOOM_SMALL_TREE_FEATURE =
            new WispBloomSmallTreeFeature(NoneFeatureConfiguration.CODEC);
    public static final Feature<NoneFeatureConfiguration> IRONWOOD_TREE_FEATURE =
            new IronwoodTreeFeature(NoneFeatureConfiguration.CODEC);
    public static final Feature<NoneFeatureConfiguration> IRONWOOD_SMALL_TREE_FEATURE =
            new IronwoodSmallTreeFeature(NoneFeatureConfiguration.CODEC);
    public static final Feature<NoneFeatureConfiguration> IRONWOOD_BUSH_FEATURE =
            new IronwoodBushFeature(NoneFeatureConfiguration.CODEC);

    public static final ResourceKey<ConfiguredFeature<?, ?>> WISPBLOOM_TREE_SELECTOR_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "wispbloom_tree_selector");
    /**
     * This shares its name with the feature registered in register(), but it lives in the
     * configured-feature registry. A ResourceKey includes its registry, so the two names do not
     * collide.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> WISPBLOOM_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "wispbloom_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WISPBLOOM_CROWN_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "wispbloom_crown_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WISPBLOOM_TALL_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "wispbloom_tall_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WISPBLOOM_SMALL_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "wispbloom_small_tree");
    /**
     * Placed-feature keys name entries in Registries.PLACED_FEATURE, which pair a configured
     * feature with placement rules.
     */
    public static final ResourceKey<PlacedFeature> WISPBLOOM_TREES_PLACED =
            key(Registries.PLACED_FEATURE, "wispbloom_trees");
    public static final ResourceKey<PlacedFeature> WISPBLOOM_FLOWERS_PLACED =
            key(Registries.PLACED_FEATURE, "wispbloom_flowers");

    public static final ResourceKey<ConfiguredFeature<?, ?>> IRONWOOD_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "ironwood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> IRONWOOD_SMALL_TREE_CONFIGURED =
            key(Registries.CONFIGURED_FEATURE, "ironwood_small_tree");
    public static final ResourceKey<PlacedFeature> IRONWOOD_TREES_PLACED =
            key(Registries.PLACED_FEATURE, "ironwood_trees");
    public static final ResourceKey<PlacedFeature> IRONWOOD_SMALL_TREES_PLACED =
            key(Registries.PLACED_FEATURE, "ironwood_small_trees");
    public static final ResourceKey<PlacedFeature> IRONWOOD_BUSHES_PLACED =
            key(Registries.PLACED_FEATURE, "ironwood_bushes");
    public static final ResourceKey<PlacedFeature> IRONWOOD_UNDERGROWTH_PLACED =
            key(Registries.PLACED_FEATURE, "ironwood_undergrowth");

    private ModWorldgen() {
    }

    /**
     * Registers the five feature instances under ids that must be unique within
     * BuiltInRegistries.FEATURE. This must run during initialisation, because a configured feature
     * that names, for example, the wispbloom_tree feature can be decoded only once that feature id
     * exists.
     */
    public static void register() {
        Registry.register(BuiltInRegistries.FEATURE, Braydosbiomes.id("wispbloom_tree"), WISPBLOOM_TREE_FEATURE);
        Registry.register(BuiltInRegistries.FEATURE, Braydosbiomes.id("wispbloom_small_tree"), WISPBLOOM_SMALL_TREE_FEATURE);
        Registry.register(BuiltInRegistries.FEATURE, Braydosbiomes.id("ironwood_tree"), IRONWOOD_TREE_FEATURE);
        Registry.register(BuiltInRegistries.FEATURE, Braydosbiomes.id("ironwood_small_tree"), IRONWOOD_SMALL_TREE_FEATURE);
        Registry.register(BuiltInRegistries.FEATURE, Braydosbiomes.id("ironwood_bush"), IRONWOOD_BUSH_FEATURE);
    }

    /**
     * Builds a key in the given registry with a mod-namespaced id. For example,
     * key(Registries.PLACED_FEATURE, "ironwood_trees") gives the placed-feature key for
     * Braydosbiomes.id("ironwood_trees"). The type parameter ties the key's type to the registry's
     * element type, so the placed-feature registry can only yield ResourceKey<PlacedFeature>.
     */
    private static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registry, String name) {
        return ResourceKey.create(registry, Braydosbiomes.id(name));
    }
}
