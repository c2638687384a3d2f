/*
 * Grows a one-log-wide tree: a trunk 9 to 13 logs tall, stacked leaf discs that narrow toward the
 * top, and a small random leaf cap. place checks the dirt footing and then the whole volume the
 * tree may fill, and sets no block unless both pass, so a refused tree leaves the world untouched.
 * Each write still goes through canReplace, which skips any occupied spot.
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

public class IronwoodSmallTreeFeature extends Feature<NoneFeatureConfiguration> {
    private static final int SET_FLAGS = 19;

    public IronwoodSmallTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // nextInt(5) yields 0 to 4, so logs fill offsets 0 to height - 1 above the origin and the
        // cap sits at offset height.
        int height = 9 + random.nextInt(5);

        if (!hasStableRootFooting(level, origin) || !hasRoom(level, origin, height)) {
            return false;
        }

        for (int y = 0; y < height; y++) {
            placeLog(level, origin.above(y), Direction.Axis.Y);
        }

        // Layers start at offset 3 and step by two, and each layer fills two tiers, so they stack
        // without gaps; with height 9 they sit at 3, 5 and 7 with radii 3, 2 and 1.
        for (int y = 3; y < height; y += 2) {
            placeEvergreenLayer(level, origin.above(y), layerRadius(y, height), random);
        }

        placeLeafCap(level, origin.above(height), random);

        return true;
    }

    /**
     * The radius falls from 3.5 at the base toward 0.5 at the top, then is rounded and floored at
     * 1: for height 9, y = 3 gives 2.5, rounded to 3, and y = 7 gives about 1.17, rounded to 1.
     */
    private static int layerRadius(int y, int height) {
        double progress = (double) y / height;
        return Math.max(1, (int) Math.round(3.5D - progress * 3.0D));
    }

    private static boolean hasStableRootFooting(WorldGenLevel level, BlockPos origin) {
        if (!isGoodRootGround(level.getBlockState(origin.below()))) {
            return false;
        }

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!isGoodRootGround(level.getBlockState(origin.relative(direction).below()))) {
                return false;
            }
        }

        return true;
    }

    private static boolean isGoodRootGround(BlockState state) {
        return state.getBlock() == Blocks.GRASS_BLOCK
                || state.getBlock() == Blocks.DIRT
                || state.getBlock() == Blocks.COARSE_DIRT
                || state.getBlock() == Blocks.ROOTED_DIRT
                || state.is(BlockTags.DIRT);
    }

    private static boolean hasRoom(WorldGenLevel level, BlockPos origin, int height) {
        // Scans to height + 1 because the cap may put a leaf one block above its centre. Offsets 0
        // to 2 check only the 3 by 3 square around the trunk; higher offsets use the layer radius,
        // and offsets past height are clamped to the top radius.
        for (int y = 0; y <= height + 1; y++) {
            int radius = y < 3 ? 1 : layerRadius(Math.min(y, height), height);

            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    if (!canReplace(level, origin.offset(x, y, z))) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private static void placeEvergreenLayer(WorldGenLevel level, BlockPos center, int radius, RandomSource random) {
        for (int y = 0; y <= 1; y++) {
            int layerRadius = Math.max(1, radius - y);
            int radiusSq = layerRadius * layerRadius;

            for (int x = -layerRadius; x <= layerRadius; x++) {
                for (int z = -layerRadius; z <= layerRadius; z++) {
                    int distanceSq = x * x + z * z;

                    // Skips points outside the circle and drops each point exactly on its rim with
                    // a 35 percent chance, which roughens the outline; at radius 2, (2, 0) lies on
                    // the rim and (2, 1), at distance squared 5, lies outside.
                    if (distanceSq > radiusSq || (distanceSq == radiusSq && random.nextFloat() < 0.35F)) {
                        continue;
                    }

                    placeLeaves(level, center.offset(x, y, z));
                }
            }
        }
    }

    private static void placeLeafCap(WorldGenLevel level, BlockPos center, RandomSource random) {
        placeLeaves(level, center);

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (random.nextFloat() < 0.75F) {
                placeLeaves(level, center.relative(direction));
            }
        }

        if (random.nextBoolean()) {
            placeLeaves(level, center.above());
        }
    }

    private static void placeLog(WorldGenLevel level, BlockPos pos, Direction.Axis axis) {
        if (!canReplace(level, pos)) {
            return;
        }

        BlockState state = ModBlocks.DUSKWAL_LOG.defaultBlockState()
                .setValue(RotatedPillarBlock.AXIS, axis);

        level.setBlock(pos, state, SET_FLAGS);
    }

    private static void placeLeaves(WorldGenLevel level, BlockPos pos) {
        if (!canReplace(level, pos)) {
            return;
        }

        // Persistent leaves do not decay, so the fixed distance of 1 need not match the real
        // distance to a log.
        BlockState state = ModBlocks.DUSKWAL_LEAVES.defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, 1)
                .setValue(LeavesBlock.PERSISTENT, true);

        level.setBlock(pos, state, SET_FLAGS);
    }

    /**
     * Existing leaves of the same kind count as replaceable, so overlapping canopies do not block
     * each other.
     */
    private static boolean canReplace(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        return state.isAir()
                || state.canBeReplaced()
                || state.is(BlockTags.REPLACEABLE_BY_TREES)
                || state.getBlock() == ModBlocks.DUSKWAL_LEAVES;
    }
}
