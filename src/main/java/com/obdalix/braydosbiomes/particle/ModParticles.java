/*
 * Declares the WISP particle type and adds it to the particle type registry under the id "wisp"
 * when register() is called.
 */
package com.obdalix.braydosbiomes.particle;

import com.obdalix.braydosbiomes.Braydosbiomes;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ModParticles {
    /**
     * Created when the class loads, but not in the registry until register() runs.
     */
    public static final SimpleParticleType WISP = FabricParticleTypes.simple(true);

    private ModParticles() {
    }

    public static void register() {
        Registry.register(
                BuiltInRegistries.PARTICLE_TYPE,
                Braydosbiomes.id("wisp"),
                WISP
        );
    }
}
