/*
 * Defines a leaves block that keeps all of LeavesBlock's behaviour except its ambient particles,
 * which are wisps spawned just under the block instead of falling leaves.
 */
package com.obdalix.braydosbiomes.block;

import com.mojang.serialization.MapCodec;
import com.obdalix.braydosbiomes.particle.ModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WispBloomLeavesBlock extends LeavesBlock {
	/**
	 * The block takes nothing beyond its properties, so the codec can rebuild it through the
	 * one-argument constructor.
	 */
	public static final MapCodec<WispBloomLeavesBlock> CODEC = simpleCodec(WispBloomLeavesBlock::new);

	public WispBloomLeavesBlock(BlockBehaviour.Properties properties) {
		// The leaf-particle chance is 0.01, so roughly one animation tick in a hundred spawns a
		// wisp.
		super(0.01F, properties);
	}

	@Override
	public MapCodec<WispBloomLeavesBlock> codec() {
		return CODEC;
	}

	// Wisps drift down from the leaves instead of falling leaves.
	@Override
	protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random) {
		// ParticleUtils places the particle just below the block, where falling leaves would
		// start.
		ParticleUtils.spawnParticleBelow(level, pos, random, ModParticles.WISP);
	}
}
