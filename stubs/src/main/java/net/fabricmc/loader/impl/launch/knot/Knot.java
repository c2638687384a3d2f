// Stand-in for Fabric Loader's Knot: as java agent it applies the mod's mixins through Mixin; as main
// class it runs the mod's entrypoints and prints what the mod registered.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.Feature;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
    public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        // Each mixin entry is read as a plain string here, while Fabric Loader also accepts
        // objects that name a config and the environment it applies to.
        modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                boolean own = name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/") || name.startsWith("net/fabricmc/loader/");
                return loader != ClassLoader.getSystemClassLoader() || redefined != null || own
                        ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public static void main(String[] args) {
        // Prints a summary of the mod's registrations and exits, whereas Fabric Loader's Knot goes
        // on to start the game.
        System.out.print(launch(Boolean.getBoolean("fabric-api.datagen")));
    }

    // Runs the main entrypoints, then the client ones, or the data generators when asked.
    public static String launch(boolean datagen) {
        JsonObject mod = modJson();
        String summary = mod.get("name").getAsString() + " " + mod.get("version").getAsString() + "\n";
        Feature.RANDOM_SELECTOR.getClass();
        for (Object main : entrypoints(mod, "main")) {
            ((ModInitializer) main).onInitialize();
        }
        if (datagen) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (Object entrypoint : entrypoints(mod, "fabric-datagen")) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            }
            summary += "data packs: " + generator.getPacks().size() + "\n";
        } else {
            for (Object client : entrypoints(mod, "client")) {
                ((ClientModInitializer) client).onInitializeClient();
            }
        }
        String namespace = mod.get("id").getAsString();
        return summary + list("blocks", BuiltInRegistries.BLOCK, namespace) + list("items", BuiltInRegistries.ITEM, namespace)
                + list("particle types", BuiltInRegistries.PARTICLE_TYPE, namespace)
                + list("features", BuiltInRegistries.FEATURE, namespace)
                + list("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB, namespace);
    }

    private static String list(String title, Registry<?> registry, String namespace) {
        List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).map(Object::toString).toList();
        return title + " (" + ids.size() + "): " + String.join(", ", ids) + "\n";
    }

    private static List<Object> entrypoints(JsonObject mod, String key) {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only plain class names work here, each built with its no-argument constructor; Fabric
        // Loader also accepts objects with an adapter and a value, and method or field references.
        return !entrypoints.has(key) ? List.of() : entrypoints.getAsJsonArray(key).asList().stream().<Object>map(name -> {
            try {
                return Class.forName(name.getAsString()).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }).toList();
    }

    private static JsonObject modJson() {
        JsonElement mod = resource("fabric.mod.json");
        if (mod == null) {
            throw new IllegalStateException("No fabric.mod.json on the class path");
        }
        return mod.getAsJsonObject();
    }

    // A JSON file of the class path, or null where there is none.
    public static JsonElement resource(String path) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }
}
