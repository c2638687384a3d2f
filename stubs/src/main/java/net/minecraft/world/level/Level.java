// Stand-in for the game's Level: blocks in memory (air elsewhere), added particles, foliage colours.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor, BlockAndTintGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> foliageColors = new HashMap<>();
    public final List<AddedParticle> particles = new ArrayList<>();

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored, so there are no neighbour updates or client sync, unlike the
        // game's level.
        BlockState old = state.isAir() ? blocks.remove(pos) : blocks.put(pos, state);
        return !state.equals(old == null ? Blocks.AIR.defaultBlockState() : old);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Only the particle and its position are kept; the speeds are dropped rather than handed
        // to a renderer.
        particles.add(new AddedParticle(particle, x, y, z));
    }

    @Override
    public int getFoliageColor(BlockPos pos) {
        return foliageColors.getOrDefault(pos, 0x77AB2F);
    }

    public void setFoliageColor(BlockPos pos, int color) {
        foliageColors.put(pos, color);
    }

    public record AddedParticle(ParticleOptions particle, double x, double y, double z) {
    }
}
