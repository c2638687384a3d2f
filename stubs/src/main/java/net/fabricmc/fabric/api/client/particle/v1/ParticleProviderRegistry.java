// Stand-in for Fabric API's ParticleProviderRegistry and the game's particle engine, which reads
// each particle's sprites from its description.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();
    private final Map<ParticleType<?>, PendingParticleFactory<?>> factories = new HashMap<>();

    public static ParticleProviderRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, PendingParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    // Reads assets/<namespace>/particles/<path>.json and builds the registered provider on its sprites.
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> ParticleProvider<T> createProvider(ParticleType<T> type) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        // Unlike the game, which loads particle descriptions once when resources load, this stub
        // reads the file again on every createProvider call.
        JsonElement description = Knot.resource("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
        List<Identifier> sprites = new ArrayList<>();
        if (description != null) {
            description.getAsJsonObject().getAsJsonArray("textures").forEach(t -> sprites.add(Identifier.parse(t.getAsString())));
        }
        if (sprites.isEmpty()) {
            throw new IllegalStateException("Missing texture list for particle " + id);
        }
        SpriteSet spriteSet = (age, lifetime) -> sprites.get(age * (sprites.size() - 1) / lifetime);
        return ((PendingParticleFactory<T>) factories.get(type)).create(spriteSet);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
