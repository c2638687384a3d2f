// Stand-in for the game's registries: by id and by key, one entry an id; a data registry reads an
// entry from its file when first looked up.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<Identifier, T> loader;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<Identifier, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        // This registry never freezes, so entries can be added at any time; the game's built-in
        // registries reject additions once frozen.
        registry.add(id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.add(key.identifier(), value);
        return value;
    }

    private void add(Identifier id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key);
        }
        byId.put(id, value);
        ids.put(value, id);
    }

    public T getValue(Identifier id) {
        T value = byId.get(id);
        // On a miss, the entry is loaded through the loader and kept; the game's data registries
        // are filled all at once when data packs load.
        if (value == null && loader != null) {
            value = loader.apply(id);
            if (value != null) {
                add(id, value);
            }
        }
        return value;
    }

    public T getValue(ResourceKey<T> key) {
        return key.registry().equals(this.key.identifier()) ? getValue(key.identifier()) : null;
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }
}
