/*
 * Grows a leaning tree of custom logs and leaves at the feature origin. place first checks the
 * root ground under the origin and a clearance volume above it, and it returns false without
 * placing anything if either check fails. It then lays the trunk and root flares, collecting
 * possible branch points as it goes. Next it grows four or five branches that end in leaf
 * clusters, some with forks, and it finishes with a crown canopy and hanging leaves. Every block
 * write goes through canReplace, so blocks that fail that test stay as they are.
 */
package com.obdalix.braydosbiomes.worldgen.feature;

import com.obdalix.braydosbiomes.block.ModBlocks;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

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

public class WispBloomTreeFeature extends Feature<NoneFeatureConfiguration> {
    // Notify neighbors and clients, without recomputing neighbor shapes.
    private static final int SET_FLAGS = 19;

    public WispBloomTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Both site checks run before any random draw, so a rejected site uses no randomness.
        if (!hasStableRootFooting(level, origin)) {
            return false;
        }

        // Gives a trunk height of 8 to 11 logs.
        int height = 8 + random.nextInt(4);
        // The clearance check reaches five blocks above the top log; for height 8 it scans y from
        // 0 to 13.
        if (!hasRoom(level, origin, height)) {
            return false;
        }

        // Each lean is -1, 0 or 1; when both are 0 the trunk is straight.
        int leanX = random.nextInt(3) - 1;
        int leanZ = random.nextInt(3) - 1;
        List<BlockPos> branchStarts = new ArrayList<>();

        for (int y = 0; y < height; y++) {
            int x = drift(y, height, leanX);
            int z = drift(y, height, leanZ);
            BlockPos trunk = origin.offset(x, y, z);
            placeLog(level, trunk, Direction.Axis.Y);

            // Only rows 3 through height-3 can hold a branch, and each needs its parity to match a
            // random bit, so about half qualify. With height 8 that means rows 3, 4 and 5.
            if (y > 2 && y < height - 2 && y % 2 == random.nextInt(2)) {
                branchStarts.add(trunk);
            }

            if (y == 0) {
                placeRootFlares(level, origin, random);
            }
        }

        // Uses the same drift as the last trunk row, so the crown sits on the top log even when
        // the trunk leans.
        BlockPos crown = origin.offset(drift(height - 1, height, leanX), height - 1, drift(height - 1, height, leanZ));
        int branchCount = 4 + random.nextInt(2);
        for (int i = 0; i < branchCount; i++) {
            // Adding i and masking with 3 cycles through the four horizontal directions, so
            // branches mostly spread out; for example, i=2 plus a bit of 1 gives value 3.
            Direction direction = Direction.from2DDataValue((i + random.nextInt(2)) & 3);
            int length = 3 + random.nextInt(3);
            // If no trunk row qualified, the branch starts two or three blocks below the crown
            // instead.
            BlockPos start = branchStarts.isEmpty()
                    ? crown.below(2 + random.nextInt(2))
                    : branchStarts.get(random.nextInt(branchStarts.size()));
            // The end position is returned even when logs along the branch were blocked, so the
            // leaves still sit at the branch tip.
            BlockPos end = placeBranch(level, start, direction, length, random.nextBoolean());
            placeLeafCluster(level, end, 2, 1 + random.nextInt(2), random);

            // Half of the branches get a flat fork of two or three logs at a right angle, capped
            // by a smaller cluster.
            if (random.nextBoolean()) {
                Direction fork = random.nextBoolean() ? direction.getClockWise() : direction.getCounterClockWise();
                placeLeafCluster(level, placeBranch(level, end, fork, 2 + random.nextInt(2), false), 2, 1, random);
            }
        }

        placeLeafCluster(level, crown, 3, 2, random);
        placeLeafCluster(level, crown.above(2), 2, 1, random);
        placeHangingLeaves(level, crown, random);
        return true;
    }

    /**
     * Shifts the trunk by the full lean only above the lower third, using integer division; for
     * height 9 the rows from 4 upward are offset.
     */
    private static int drift(int y, int height, int amount) {
        if (amount == 0) {
            return 0;
        }
        return y > height / 3 ? amount : 0;
    }

    /**
     * Needs the accepted ground in a plus of nine cells directly below the origin, each arm two
     * cells long. Each cell of the 3x3 around the origin must also have that ground within two
     * blocks below.
     */
    private static boolean hasStableRootFooting(WorldGenLevel level, BlockPos origin) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                boolean rootFootprint = (x == 0 && z == 0)
                        || (Math.abs(x) <= 2 && z == 0)
                        || (Math.abs(z) <= 2 && x == 0);
                if (rootFootprint && !isGoodRootGround(level.getBlockState(origin.offset(x, -1, z)))) {
                    return false;
                }

                if (Math.abs(x) <= 1 && Math.abs(z) <= 1 && !hasLocalSupport(level, origin.offset(x, 0, z))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Accepting ground two blocks down lets the roots bridge a one-block dip.
     */
    private static boolean hasLocalSupport(WorldGenLevel level, BlockPos pos) {
        if (isGoodRootGround(level.getBlockState(pos.below()))) {
            return true;
        }
        return isGoodRootGround(level.getBlockState(pos.below(2)));
    }

    /**
     * Compares exact blocks rather than tags, so other soils such as podzol or mud are rejected;
     * any state of a listed block counts.
     */
    private static boolean isGoodRootGround(BlockState ground) {
        return ground.getBlock() == Blocks.GRASS_BLOCK
                || ground.getBlock() == Blocks.DIRT
                || ground.getBlock() == Blocks.COARSE_DIRT
                || ground.getBlock() == Blocks.ROOTED_DIRT
                || ground.getBlock() == Blocks.SAND;
    }

    private static boolean hasRoom(WorldGenLevel level, BlockPos origin, int height) {
        for (int y = 0; y <= height + 5; y++) {
            // Only a 3x3 column is needed near the ground, but from y=3 up it checks an 11x11 area
            // for branches and leaves. The origin cell itself must also be replaceable.
            int radius = y < 3 ? 1 : 5;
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

    private static void placeRootFlares(WorldGenLevel level, BlockPos origin, RandomSource random) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Each side gets a flare 85% of the time. The log lies along that side's axis, and
            // half the time a second log is added one block lower.
            if (random.nextFloat() < 0.85F) {
                BlockPos pos = origin.relative(direction);
                placeLog(level, pos, direction.getAxis());
                if (random.nextBoolean() && canReplace(level, pos.below())) {
                    placeLog(level, pos.below(), direction.getAxis());
                }
            }
        }
    }

    private static BlockPos placeBranch(WorldGenLevel level, BlockPos start, Direction direction, int length, boolean rises) {
        BlockPos current = start;
        for (int i = 1; i <= length; i++) {
            // In a rising branch, the outer half sits one block higher; for length 5, length/2 is
            // 2, so steps 3 to 5 are raised.
            current = start.relative(direction, i).above(rises && i > length / 2 ? 1 : 0);
            placeLog(level, current, direction.getAxis());
        }
        return current;
    }

    private static void placeLeafCluster(WorldGenLevel level, BlockPos center, int radius, int height, RandomSource random) {
        for (int y = -height; y <= height; y++) {
            int absY = Math.abs(y);
            // Layers past the first one above or below the center shrink by one per step; with
            // radius 3 and height 2, layers 0 and ±1 have radius 3 and layers ±2 have radius 2.
            int layerRadius = Math.max(1, radius - Math.max(0, absY - 1));
            int layerRadiusSq = layerRadius * layerRadius;

            for (int x = -layerRadius; x <= layerRadius; x++) {
                for (int z = -layerRadius; z <= layerRadius; z++) {
                    int distanceSq = x * x + z * z;
                    // Adding a random 0 or 1 to the limit makes the outline ragged.
                    if (distanceSq > layerRadiusSq + random.nextInt(2)) {
                        continue;
                    }

                    // Corners are always skipped. Cells near the rim are dropped 38% of the time.
                    // When the layer radius is 1 every cell counts as rim, the center included,
                    // since the threshold is 0.
                    boolean edge = distanceSq >= layerRadiusSq - layerRadius;
                    boolean corner = Math.abs(x) == layerRadius && Math.abs(z) == layerRadius;
                    // On the outermost top and bottom layers, cells near the rim are also dropped
                    // half the time.
                    boolean topOrBottomEdge = absY == height && distanceSq > layerRadiusSq - layerRadius - 1;
                    if (corner || (edge && random.nextFloat() < 0.38F) || (topOrBottomEdge && random.nextBoolean())) {
                        continue;
                    }

                    placeLeaves(level, center.offset(x, y, z));
                }
            }
        }
    }

    private static void placeHangingLeaves(WorldGenLevel level, BlockPos crown, RandomSource random) {
        // Makes ten tries, and an offset is kept only if its squared distance from the crown is at
        // most 10. Each kept strand starts one or two blocks below the crown and hangs down one to
        // three blocks.
        for (int i = 0; i < 10; i++) {
            int x = random.nextInt(7) - 3;
            int z = random.nextInt(7) - 3;
            if (x * x + z * z > 10) {
                continue;
            }

            BlockPos start = crown.offset(x, -1 - random.nextInt(2), z);
            int length = 1 + random.nextInt(3);
            for (int y = 0; y < length; y++) {
                BlockPos pos = start.below(y);
                if (canReplace(level, pos)) {
                    placeLeaves(level, pos);
                }
            }
        }
    }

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

        // Persistent leaves do not decay, so distance 1 only fixes the starting state; clusters
        // far from any log still survive.
        BlockState state = ModBlocks.WISPBLOOM_LEAVES.defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, 1)
                .setValue(LeavesBlock.PERSISTENT, true);
        level.setBlock(pos, state, SET_FLAGS);
    }

    private static boolean canReplace(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.isAir()
                || state.canBeReplaced()
                || state.is(BlockTags.REPLACEABLE_BY_TREES)
                || state.getBlock() == ModBlocks.WISPBLOOM_LEAVES;
    }
}
