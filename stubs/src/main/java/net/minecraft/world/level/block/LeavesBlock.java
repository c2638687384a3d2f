// Stand-in for the game's LeavesBlock: its properties and its falling-leaf particles.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class LeavesBlock extends Block {
    public static final Property<Integer> DISTANCE = BlockStateProperties.DISTANCE;
    public static final Property<Boolean> PERSISTENT = BlockStateProperties.PERSISTENT;
    public static final Property<Boolean> WATERLOGGED = BlockStateProperties.WATERLOGGED;
    protected final float leafParticleChance;

    public LeavesBlock(float leafParticleChance, BlockBehaviour.Properties properties) {
        super(properties, DISTANCE, PERSISTENT, WATERLOGGED);
        this.leafParticleChance = leafParticleChance;
        registerDefaultState(defaultBlockState().setValue(DISTANCE, 7));
    }

    public abstract MapCodec<? extends LeavesBlock> codec();

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only falling leaves are handled; the game's leaves also drip rain water and decay by
        // distance on random ticks.
        if (random.nextFloat() < leafParticleChance && !level.getBlockState(pos.below()).isCollisionShapeFullBlock()) {
            spawnFallingLeavesParticle(level, pos, random);
        }
    }

    protected abstract void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random);
}
