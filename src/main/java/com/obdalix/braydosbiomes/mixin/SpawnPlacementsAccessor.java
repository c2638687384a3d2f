/*
 * Exposes SpawnPlacements' register method through a Mixin invoker, so the mod can give its entity
 * types a placement type, a heightmap for finding the surface, and a spawn predicate.
 */
package com.obdalix.braydosbiomes.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SpawnPlacements.class)
public interface SpawnPlacementsAccessor {

    @Invoker("register")
    static <T extends Entity> void braydosbiomes$register(EntityType<T> type,
            SpawnPlacementType placementType,
            Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate) {
        // Mixin replaces this body with a call to the game's method, so the error is raised only
        // if the mixin was never applied.
        throw new AssertionError();
    }
}
