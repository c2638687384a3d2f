/*
 * Gives sniffers a spawn placement through SpawnPlacementsAccessor. Sniffers spawn on the ground,
 * at a surface height taken from a heightmap that ignores leaves, and only where the check below
 * passes.
 */
package com.obdalix.braydosbiomes.worldgen;

import com.obdalix.braydosbiomes.mixin.SpawnPlacementsAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ModSpawnPlacements {
    private ModSpawnPlacements() {
    }

    public static void register() {
        SpawnPlacementsAccessor.braydosbiomes$register(
                EntityType.SNIFFER,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ModSpawnPlacements::canSnifferSpawnOnLand
        );
    }

    private static boolean canSnifferSpawnOnLand(
            EntityType<Sniffer> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random
    ) {
        // Both the spawn block and the block below it must be free of fluid. A spot with fluid at
        // the feet or underfoot is rejected before the standard animal spawn rules are even
        // checked.
        return level.getFluidState(pos).isEmpty()
                && level.getFluidState(pos.below()).isEmpty()
                && Animal.checkAnimalSpawnRules(type, level, reason, pos, random);
    }
}
