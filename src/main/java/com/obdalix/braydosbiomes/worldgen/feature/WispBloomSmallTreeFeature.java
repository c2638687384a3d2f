/*
 * Generates a small tree with no configuration. It first checks the ground under the origin and
 * its four horizontal neighbours, then checks a clearance box. Only if both checks pass does it
 * place a trunk of 5 to 7 logs, a leaf cluster at the crown, and random side branches that each
 * get their own cluster. Every block write goes through canReplace, so blocks that are already
 * there and not replaceable are left in place.
 */
package com.obdalix.braydosbiomes.worldgen.feature;

import com.obdalix.braydosbiomes.block.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class WispBloomSmallTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * The single flag value passed to every setBlock call in this class.
     */
    private static final int SET_FLAGS = 19;

    public WispBloomSmallTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // nextInt(3) yields 0 to 2, so the trunk height is 5, 6 or 7.
        int height = 5 + random.nextInt(3);

        // Both checks run before any block is written, so a rejected spot leaves the world
        // unchanged. Because of short-circuiting, hasRoom only runs once the footing passes.
        if (!hasStableRootFooting(level, origin) || !hasRoom(level, origin, height)) {
            return false;
        }

        // The trunk fills origin through origin.above(height - 1).
        for (int y = 0; y < height; y++) {
            placeLog(level, origin.above(y), Direction.Axis.Y);
        }

        // The crown sits one block above the top log. Its cluster spans y -1 to +1, so its lowest
        // layer wraps around the top log.
        BlockPos crown = origin.above(height);
        placeLeafCluster(level, crown, 2, 1, random);

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Each of the four horizontal directions independently gets a branch with a 0.65
            // chance.
            if (random.nextFloat() < 0.65F) {
                // The branch height is height - 2 or height - 1; with height 6 that is y 4 or 5.
                // The branch sits directly beside the trunk, and its log axis follows the
                // direction.
                BlockPos branch = origin.above(height - 2 + random.nextInt(2)).relative(direction);
                placeLog(level, branch, direction.getAxis());
                placeLeafCluster(level, branch, 2, 1, random);
            }
        }

        return true;
    }

    /**
     * Five blocks must be root ground: the one under the origin and the one under each horizontal
     * neighbour. Diagonal neighbours are not checked.
     */
    private static boolean hasStableRootFooting(WorldGenLevel level, BlockPos origin) {
        BlockState below = level.getBlockState(origin.below());

        if (!isGoodRootGround(below)) {
            return false;
        }

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos pos = origin.relative(direction).below();
            if (!isGoodRootGround(level.getBlockState(pos))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Layers 0 to height + 2 are scanned, and the method returns false at the first blocked cell.
     * Layers 0 and 1 use a 3x3 area; the higher layers use 7x7. With height 5 that is 2*9 + 6*49 =
     * 312 cells. The radius-3 layers cover the branch clusters, which reach x or z of 3 and start
     * no lower than y = 2.
     */
    private static boolean hasRoom(WorldGenLevel level, BlockPos origin, int height) {
        for (int y = 0; y <= height + 2; y++) {
            int radius = y < 2 ? 1 : 3;

            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = origin.offset(x, y, z);

                    if (!canReplace(level, pos)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private static void placeLeafCluster(
            WorldGenLevel level,
            BlockPos center,
            int radius,
            int height,
            RandomSource random
    ) {
        placeLeaves(level, center);

        // Each layer's radius is max(1, radius - |y|); with radius 2 and height 1 this gives 2 at
        // y = 0 and 1 at y = ±1.
        for (int y = -height; y <= height; y++) {
            int layerRadius = Math.max(1, radius - Math.abs(y));

            for (int x = -layerRadius; x <= layerRadius; x++) {
                for (int z = -layerRadius; z <= layerRadius; z++) {
                    int distanceSq = x * x + z * z;

                    // A cell is kept only if x² + z² <= r² + 1. For r = 2 this drops the corners
                    // (2,2), where the sum is 8.
                    if (distanceSq > layerRadius * layerRadius + 1) {
                        continue;
                    }

                    // Rim cells, where the squared distance is at least r², are dropped with a
                    // 0.45 chance. For r = 1 this leaves only the centre guaranteed.
                    if (distanceSq >= layerRadius * layerRadius && random.nextFloat() < 0.45F) {
                        continue;
                    }

                    placeLeaves(level, center.offset(x, y, z));
                }
            }
        }
    }

    /**
     * If the cell is not replaceable, the method returns without placing anything.
     */
    private static void placeLog(WorldGenLevel level, BlockPos pos, Direction.Axis axis) {
        if (!canReplace(level, pos)) {
            return;
        }

        BlockState state = ModBlocks.WISPBLOOM_LOG.defaultBlockState()
                .setValue(RotatedPillarBlock.AXIS, axis);

        level.setBlock(pos, state, SET_FLAGS);
    }

    private static void placeLeaves(WorldGenLevel level, BlockPos pos) {
        if (!canReplace(level, pos)) {
            return;
        }

        // The leaves are set to distance 1 and marked persistent.
        BlockState state = ModBlocks.WISPBLOOM_LEAVES.defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, 1)
                .setValue(LeavesBlock.PERSISTENT, true);

        level.setBlock(pos, state, SET_FLAGS);
    }

    /**
     * Blocks are matched by exact identity rather than by tag, so only these five blocks count as
     * root ground.
     */
    private static boolean isGoodRootGround(BlockState state) {
        return state.getBlock() == Blocks.GRASS_BLOCK
                || state.getBlock() == Blocks.DIRT
                || state.getBlock() == Blocks.COARSE_DIRT
                || state.getBlock() == Blocks.ROOTED_DIRT
                || state.getBlock() == Blocks.SAND;
    }

    private static boolean canReplace(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        // Existing wispbloom leaves count as replaceable. This lets overlapping clusters and
        // branch logs overwrite them and keeps them from failing hasRoom.
        return state.isAir()
                || state.canBeReplaced()
                || state.is(BlockTags.REPLACEABLE_BY_TREES)
                || state.getBlock() == ModBlocks.WISPBLOOM_LEAVES;
    }
}
