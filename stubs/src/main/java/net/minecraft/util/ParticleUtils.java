// Stand-in for the game's ParticleUtils.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public final class ParticleUtils {

    // One particle just under the block, somewhere across its bottom face.
    public static void spawnParticleBelow(Level level, BlockPos pos, RandomSource random, ParticleOptions particle) {
        double x = pos.getX() + random.nextDouble();
        double z = pos.getZ() + random.nextDouble();
        level.addParticle(particle, x, pos.getY() - 0.05D, z, 0.0D, 0.0D, 0.0D);
    }
}
