/*
 * Grows ironwood trees from these saplings: a 2x2 square of them gives the large tree and a lone
 * sapling gives the small one. advanceTree first looks for a square holding the ticked position. A
 * growth step at stage 0 only moves the sapling or square to stage 1, and the next step tries the
 * tree. The saplings are cleared first and, if the grower reports failure, put back at stage 1 so
 * a later step can retry.
 */
package com.obdalix.braydosbiomes.block;

import com.obdalix.braydosbiomes.worldgen.ModWorldgen;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DuskwalSaplingBlock extends SaplingBlock {
    /**
     * Passed to the superclass, so this.treeGrower at the square growth step is this grower; only
     * the second of its three options holds a feature.
     */
    private static final TreeGrower IRONWOOD_TREE = new TreeGrower(
            "ironwood",
            Optional.empty(),
            Optional.of(ModWorldgen.IRONWOOD_TREE_CONFIGURED),
            Optional.empty()
    );

    /**
     * Used only when no 2x2 square is found.
     */
    private static final TreeGrower SMALL_IRONWOOD_TREE = new TreeGrower(
            "ironwood_small",
            Optional.empty(),
            Optional.of(ModWorldgen.IRONWOOD_SMALL_TREE_CONFIGURED),
            Optional.empty()
    );

    public DuskwalSaplingBlock(BlockBehaviour.Properties properties) {
        super(IRONWOOD_TREE, properties);
    }

    @Override
    public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        BlockPos base = findTwoByTwoBase(level, pos);
        if (base == null) {
            // A lone sapling needs two growth steps: the first moves its stage from 0 to 1, and
            // the next attempts the small tree.
            if (state.getValue(STAGE) == 0) {
                level.setBlock(pos, state.cycle(STAGE), Block.UPDATE_ALL);
            } else {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                if (!SMALL_IRONWOOD_TREE.growTree(level, level.getChunkSource().getGenerator(), pos,
                        this.defaultBlockState().setValue(STAGE, 1), random)) {
                    level.setBlock(pos, this.defaultBlockState().setValue(STAGE, 1), Block.UPDATE_ALL);
                }
            }
            return;
        }
        // The stage of the ticked sapling decides the step; at stage 0 all four saplings are set
        // to stage 1 together.
        if (state.getValue(STAGE) == 0) {
            setSaplingStage(level, base, 1);
        } else {
            BlockState saplingState = this.defaultBlockState().setValue(STAGE, 1);
            clearSaplings(level, base);
            // The tree grows from the north-west corner, not from the ticked position.
            if (!this.treeGrower.growTree(level, level.getChunkSource().getGenerator(), base, saplingState, random)) {
                restoreSaplings(level, base);
            }
        }
    }

    // Returns the north-west corner of a 2x2 square of saplings that contains pos, or null.
    private static BlockPos findTwoByTwoBase(ServerLevel level, BlockPos pos) {
        // Offsets try pos, then north, west and north-west as the corner, returning the first full
        // square. With saplings at x 5 to 6 and z 5 to 6, a tick at (6,6) fails three corners and
        // returns (5,5).
        for (int xOffset = 0; xOffset >= -1; xOffset--) {
            for (int zOffset = 0; zOffset >= -1; zOffset--) {
                BlockPos base = pos.offset(xOffset, 0, zOffset);
                if (isDuskwalSapling(level, base)
                        && isDuskwalSapling(level, base.east())
                        && isDuskwalSapling(level, base.south())
                        && isDuskwalSapling(level, base.east().south())) {
					return base;
				}
			}
		}
        return null;
    }

    private static boolean isDuskwalSapling(ServerLevel level, BlockPos pos) {
        // Compares only the block, so saplings at either stage count.
        return level.getBlockState(pos).getBlock() == ModBlocks.DUSKWAL_SAPLING;
    }

    private static void setSaplingStage(ServerLevel level, BlockPos base, int stage) {
        BlockState state = ModBlocks.DUSKWAL_SAPLING.defaultBlockState().setValue(STAGE, stage);
        level.setBlock(base, state, Block.UPDATE_ALL);
        level.setBlock(base.east(), state, Block.UPDATE_ALL);
        level.setBlock(base.south(), state, Block.UPDATE_ALL);
        level.setBlock(base.east().south(), state, Block.UPDATE_ALL);
    }

    private static void clearSaplings(ServerLevel level, BlockPos base) {
        level.setBlock(base, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(base.east(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(base.south(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(base.east().south(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    private static void restoreSaplings(ServerLevel level, BlockPos base) {
        // Always stage 1, so the next growth step retries the tree at once.
        setSaplingStage(level, base, 1);
    }
}
