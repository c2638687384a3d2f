/*
 * Grows a small bush of duskwal leaves, sometimes with logs, on dirt-like ground at the feature
 * origin. place picks a radius, asks hasStableFooting to confirm that every column in a slightly
 * wider disc is replaceable and sits on good ground, then adds a trunk log, a leaf disc, scattered
 * offshoots and sometimes a side log with leaves. Every block goes through placeLog or
 * placeLeaves, and both silently skip any position that canReplace rejects. The feature returns
 * false only when the footing check fails, before any block is set.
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

public class IronwoodBushFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Update flags shared by every setBlock call in this feature.
     */
    private static final int SET_FLAGS = 19;

    public IronwoodBushFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // The footing disc is one wider than the leaf disc, so it also covers the cardinal cells
        // at radius + 1 where the offshoots go.
        int radius = 1 + random.nextInt(2);

        if (!hasStableFooting(level, origin, radius + 1)) {
            return false;
        }

        // The log goes in before any leaves, and canReplace does not accept logs, so the next
        // placeLeaves at the origin is skipped whenever this log was placed.
        if (random.nextFloat() < 0.45F) {
            placeLog(level, origin, Direction.Axis.Y);
        }

        placeLeaves(level, origin);

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                int distanceSq = x * x + z * z;

                // The cutoff is radius squared plus one: with radius 2, (2,1) at 5 stays in but
                // the corner (2,2) at 8 is dropped.
                if (distanceSq > radius * radius + 1) {
                    continue;
                }

                // Cells on the outer ring are dropped 65% of the time, which gives a ragged edge;
                // with radius 2 that means squared distances 4 and 5.
                if (distanceSq >= radius * radius && random.nextFloat() < 0.65F) {
                    continue;
                }

                placeLeaves(level, origin.offset(x, 0, z));

                // This compares against radius, not radius squared, so raised leaves can appear
                // over the centre and its four neighbours for radius 1, and over the full 3x3
                // centre for radius 2.
                if (distanceSq <= radius && random.nextFloat() < 0.55F) {
                    placeLeaves(level, origin.offset(x, 1, z));
                }
            }
        }

        // Two to four offshoots. Directions are drawn independently and may repeat; a repeat only
        // re-places leaves, because canReplace accepts duskwal leaves.
        int offshoots = 2 + random.nextInt(3);

        for (int i = 0; i < offshoots; i++) {
            Direction direction = Direction.from2DDataValue(random.nextInt(4));
            BlockPos start = origin.relative(direction, radius + 1);

            if (!hasLocalSupport(level, start)) {
                continue;
            }

            placeLeaves(level, start);

            if (random.nextFloat() < 0.45F) {
                placeLeaves(level, start.above());
            }
        }

        if (random.nextFloat() < 0.35F) {
            Direction direction = Direction.from2DDataValue(random.nextInt(4));
            BlockPos log = origin.relative(direction);

            // The bush is already placed at this point, so an unsupported side log still counts as
            // a successful placement.
            if (!hasLocalSupport(level, log)) {
                return true;
            }

            placeLog(level, log, direction.getAxis());

            // Leaves go on up to three sides of the side log; the side facing back toward the
            // origin is skipped.
            for (Direction leafDirection : Direction.Plane.HORIZONTAL) {
                if (leafDirection == direction.getOpposite()) {
                    continue;
                }

                if (random.nextFloat() < 0.70F) {
                    placeLeaves(level, log.relative(leafDirection));
                }
            }

            if (random.nextBoolean()) {
                placeLeaves(level, log.above());
            }
        }

        return true;
    }

    /**
     * Checks a disc of cells at the origin height where the squared distance is at most radius
     * squared, and fails on the first cell lacking local support.
     */
    private static boolean hasStableFooting(WorldGenLevel level, BlockPos origin, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                int distanceSq = x * x + z * z;

                if (distanceSq > radius * radius) {
                    continue;
                }

                BlockPos pos = origin.offset(x, 0, z);

                if (!hasLocalSupport(level, pos)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A position is supported when it is itself replaceable and the block directly below it is one
     * of the accepted ground blocks.
     */
    private static boolean hasLocalSupport(WorldGenLevel level, BlockPos pos) {
        if (!canReplace(level, pos)) {
            return false;
        }

        BlockState below = level.getBlockState(pos.below());
        return isGoodGround(below);
    }

    private static void placeLog(WorldGenLevel level, BlockPos pos, Direction.Axis axis) {
        if (!canReplace(level, pos)) {
            return;
        }

        level.setBlock(
                pos,
                ModBlocks.DUSKWAL_LOG.defaultBlockState()
                        .setValue(RotatedPillarBlock.AXIS, axis),
                SET_FLAGS
        );
    }

    /**
     * Leaves are set persistent with distance 1, so they stay put even though many are far from
     * any log.
     */
    private static void placeLeaves(WorldGenLevel level, BlockPos pos) {
        if (!canReplace(level, pos)) {
            return;
        }

        level.setBlock(
                pos,
                ModBlocks.DUSKWAL_LEAVES.defaultBlockState()
                        .setValue(LeavesBlock.DISTANCE, 1)
                        .setValue(LeavesBlock.PERSISTENT, true),
                SET_FLAGS
        );
    }

    /**
     * Accepts exactly these six blocks and checks no tag, so other ground blocks never count as
     * footing.
     */
    private static boolean isGoodGround(BlockState state) {
        return state.getBlock() == Blocks.GRASS_BLOCK
                || state.getBlock() == Blocks.DIRT
                || state.getBlock() == Blocks.COARSE_DIRT
                || state.getBlock() == Blocks.ROOTED_DIRT
                || state.getBlock() == Blocks.PODZOL
                || state.getBlock() == Blocks.MYCELIUM;
    }

    /**
     * Accepting existing duskwal leaves lets overlapping placements overwrite each other. Logs are
     * not accepted, so leaves never replace a log.
     */
    private static boolean canReplace(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        return state.isAir()
                || state.canBeReplaced()
                || state.is(BlockTags.REPLACEABLE_BY_TREES)
                || state.getBlock() == ModBlocks.DUSKWAL_LEAVES;
    }
}
