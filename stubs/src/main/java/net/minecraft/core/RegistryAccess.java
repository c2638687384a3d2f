// Stand-in for the game's data registries, each entry read from data/<ns>/<registry>/<path>.json.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class RegistryAccess {
    public static final RegistryAccess DATA = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Only these three data registries exist here, so lookupOrThrow throws for any other key.
     */
    private RegistryAccess() {
        add(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC);
        add(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC);
        add(Registries.BIOME, Biome.DIRECT_CODEC);
    }

    private <T> void add(ResourceKey<Registry<T>> key, Codec<T> codec) {
        registries.put(key, new Registry<>(key, id -> {
            JsonElement json = Knot.resource("data/" + id.getNamespace() + "/" + key.identifier().getPath() + "/" + id.getPath() + ".json");
            return json == null ? null : codec.decode(json);
        }));
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<T> registry = (Registry<T>) registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return registry;
    }

    // A reference in data: an id of the registry's entries, or an entry written in place. The game's
    // own entries (minecraft:...) are not in the stand-in and resolve to null.
    public static <T> T holder(ResourceKey<Registry<T>> key, Codec<T> direct, JsonElement json) {
        if (!json.isJsonPrimitive()) {
            return direct.decode(json);
        }
        Identifier id = Identifier.parse(json.getAsString());
        T value = DATA.<T>lookupOrThrow(key).getValue(id);
        if (value == null && !id.getNamespace().equals("minecraft")) {
            throw new IllegalStateException("Unbound values in registry " + key + ": [" + id + "]");
        }
        return value;
    }
}
