/*
 * Grows a tall duskwal evergreen with a 2x2 trunk that narrows near the top. place picks a height,
 * then checks two things before setting any block: hasStableRootFooting tests the ground under a
 * 6x6 area, and hasRoom tests the whole volume the tree can fill. It then lays root buttresses,
 * the trunk with random branch stubs, stacked leaf layers whose width comes from branchRadius, a
 * final pointed layer and a leaf cap. Every block goes through placeLog or placeLeaves. Both skip
 * any position that canReplace rejects, so the order of these steps decides which block wins where
 * they overlap.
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

public class IronwoodTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Update flags shared by every setBlock call in this feature.
     */
    private static final int SET_FLAGS = 19;

    public IronwoodTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Height is between 21 and 28 inclusive.
        int height = 21 + random.nextInt(8);

        if (!hasStableRootFooting(level, origin) || !hasRoom(level, origin, height)) {
            return false;
        }

        // The buttresses are placed before the trunk, and canReplace rejects logs. So the east and
        // south buttress blocks, which sit inside the 2x2 trunk footprint at base level, keep
        // their horizontal axis, and the trunk skips those cells.
        placeRootButtresses(level, origin, random);

        for (int y = 0; y < height; y++) {
            // With height 21, levels 0 to 16 are 2x2 and levels 17 to 20 are a single column at
            // the origin.
            int trunkSize = y < height - 4 ? 2 : 1;

            placeTrunkLayer(level, origin.above(y), trunkSize);

            // Stubs can appear only between level 5 and height - 3. The parity match passes about
            // half the time, so each level gets stubs with a chance of roughly 32%.
            if (y > 4 && y < height - 2 && y % 2 == random.nextInt(2) && random.nextFloat() < 0.65F) {
                int radius = branchRadius(y, height);
                placeBranchStubs(level, origin.above(y), radius, random);
            }
        }

        // Layers start at level 4 and repeat every two levels. The trunk is already in place, so
        // leaves never replace trunk logs.
        for (int y = 4; y < height; y += 2) {
            int radius = branchRadius(y, height);

            if (radius <= 0) {
                continue;
            }

            // Layers within the top five levels are pointed, which makes them thinner and tighter.
            placeEvergreenLayer(level, origin.above(y), radius, y > height - 6, random);
        }

        // A fixed radius-2 pointed layer at height - 2 fills out the crown wherever the loop's
        // layers left gaps.
        placeEvergreenLayer(level, origin.above(height - 2), 2, true, random);
        placeLeafCap(level, origin.above(height), random);

        return true;
    }

    /**
     * Radius shrinks linearly from 6 at the base toward 2 at the top. Levels below 7 get one
     * extra, and the result is floored at 1. For height 24: level 4 gives round(5.33) + 1 = 6,
     * level 12 gives 4, and level 22 gives round(2.33) = 2.
     */
    private static int branchRadius(int y, int height) {
        double progress = (double) y / height;
        int radius = (int) Math.round(6.0D - progress * 4.0D);

        if (y < 7) {
            radius += 1;
        }

        return Math.max(1, radius);
    }

    /**
     * The area runs from -2 to 3 on both axes, centred on the 2x2 trunk. The trunk cells, plus the
     * cross arms along rows z=0 and z=1 and columns x=0 and x=1, must have root ground directly
     * below.
     */
    private static boolean hasStableRootFooting(WorldGenLevel level, BlockPos origin) {
        for (int x = -2; x <= 3; x++) {
            for (int z = -2; z <= 3; z++) {
                boolean trunkFootprint = x >= 0 && x <= 1 && z >= 0 && z <= 1;
                boolean rootFootprint =
                        (Math.abs(x) <= 2 && z == 0)
                                || (Math.abs(z) <= 2 && x == 0)
                                || (Math.abs(x - 1) <= 2 && z == 1)
                                || (Math.abs(z - 1) <= 2 && x == 1);

                BlockPos pos = origin.offset(x, -1, z);
                BlockState below = level.getBlockState(pos);

                if ((trunkFootprint || rootFootprint) && !isGoodRootGround(below)) {
                    return false;
                }

                // Every column in the area is checked for a drop, not only the footprint
                if (hasDropNearRoot(level, origin.offset(x, 0, z))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A column counts as a drop only when none of the three blocks below the origin level is root
     * ground.
     */
    private static boolean hasDropNearRoot(WorldGenLevel level, BlockPos pos) {
        if (isGoodRootGround(level.getBlockState(pos.below()))) {
            return false;
        }

        if (isGoodRootGround(level.getBlockState(pos.below(2)))) {
            return false;
        }

        return !isGoodRootGround(level.getBlockState(pos.below(3)));
    }

    private static boolean isGoodRootGround(BlockState state) {
        return state.getBlock() == Blocks.GRASS_BLOCK
                || state.getBlock() == Blocks.DIRT
                || state.getBlock() == Blocks.COARSE_DIRT
                || state.getBlock() == Blocks.ROOTED_DIRT
                || state.is(BlockTags.DIRT);
    }

    /**
     * The room check reaches height + 2, which covers the leaf cap and its top block. Each level
     * checks a square one wider than the canopy radius, shifted by +1 for the 2x2 trunk. Example
     * for height 24: at level 4 the radius is 7, so x and z run from -7 to 8, which is 256 cells.
     * A single rejected cell aborts the whole check.
     */
    private static boolean hasRoom(WorldGenLevel level, BlockPos origin, int height) {
        for (int y = 0; y <= height + 2; y++) {
            int radius = y < 4 ? 2 : branchRadius(Math.min(y, height), height) + 1;

            for (int x = -radius; x <= radius + 1; x++) {
                for (int z = -radius; z <= radius + 1; z++) {
                    BlockPos pos = origin.offset(x, y, z);

                    if (!canReplace(level, pos)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * In each direction there is an adjacent log, a second log two blocks out 75% of the time, and
     * a lowered log half the time. The lowered log sits in the ground layer, so it only appears
     * where that block passes canReplace.
     */
    private static void placeRootButtresses(WorldGenLevel level, BlockPos origin, RandomSource random) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            placeLog(level, origin.relative(direction), direction.getAxis());

            if (random.nextFloat() < 0.75F) {
                placeLog(level, origin.relative(direction, 2), direction.getAxis());
            }

            if (random.nextBoolean()) {
                placeLog(level, origin.relative(direction).below(), direction.getAxis());
            }
        }
    }

    /**
     * The 2x2 layer fills the origin column plus east, south and south-east, which is x 0..1 and z
     * 0..1.
     */
    private static void placeTrunkLayer(WorldGenLevel level, BlockPos pos, int trunkSize) {
        placeLog(level, pos, Direction.Axis.Y);

        if (trunkSize > 1) {
            placeLog(level, pos.east(), Direction.Axis.Y);
            placeLog(level, pos.south(), Direction.Axis.Y);
            placeLog(level, pos.east().south(), Direction.Axis.Y);
        }
    }

    /**
     * Each direction gets a stub 80% of the time, at least 2 logs long. The last log is raised one
     * block. Example: radius 5 gives length 3 or 4, with the final log one level higher.
     */
    private static void placeBranchStubs(
            WorldGenLevel level,
            BlockPos center,
            int radius,
            RandomSource random
    ) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (random.nextFloat() < 0.80F) {
                int length = Math.max(2, radius - 2 + random.nextInt(2));

                for (int i = 1; i <= length; i++) {
                    BlockPos pos = center.relative(direction, i);
                    placeLog(level, pos.above(i > length - 1 ? 1 : 0), direction.getAxis());
                }
            }
        }
    }

    private static void placeEvergreenLayer(
            WorldGenLevel level,
            BlockPos center,
            int radius,
            boolean pointed,
            RandomSource random
    ) {
        placeLeaves(level, center);

        // Pointed layers reach one block above the centre, full layers two. Both start one block
        // below the centre.
        int verticalThickness = pointed ? 1 : 2;

        for (int y = -1; y <= verticalThickness; y++) {
            // The layer radius shrinks by one for each level above the centre. Below the centre,
            // full layers use radius - 1 while pointed layers keep the full radius.
            int layerRadius = Math.max(1, radius - Math.max(0, y));

            if (y < 0 && !pointed) {
                layerRadius = Math.max(1, radius - 1);
            }

            for (int x = -layerRadius; x <= layerRadius + 1; x++) {
                for (int z = -layerRadius; z <= layerRadius + 1; z++) {
                    double dx = x - 0.5D;
                    double dz = z - 0.5D;
                    // Distance is measured from (0.5, 0.5), the middle of the 2x2 trunk, which is
                    // why each loop runs one cell further on the positive side.
                    double distance = Math.sqrt(dx * dx + dz * dz);

                    // Example with layerRadius 3: cell (3,1) lies 2.55 from the centre, so it is
                    // kept but may be dropped as an edge, while (3,3) at 3.54 exceeds 3.35 and is
                    // always skipped.
                    boolean edge = distance > layerRadius - 0.75D;

                    if (distance > layerRadius + 0.35D) {
                        continue;
                    }

                    if (edge && random.nextFloat() < 0.38F) {
                        continue;
                    }

                    // Corner cells on the negative-side square are dropped a further half of the
                    // time.
                    if (Math.abs(x) == layerRadius && Math.abs(z) == layerRadius && random.nextBoolean()) {
                        continue;
                    }

                    placeLeaves(level, center.offset(x, y, z));
                }
            }
        }
    }

    /**
     * The cap sits on the origin column, not the centre of the 2x2 trunk. It adds up to four side
     * leaves and sometimes one leaf on top.
     */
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

        // Leaves are set persistent with distance 1, so they stay put even when far from a log.
        BlockState state = ModBlocks.DUSKWAL_LEAVES.defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, 1)
                .setValue(LeavesBlock.PERSISTENT, true);

        level.setBlock(pos, state, SET_FLAGS);
    }

    /**
     * Existing duskwal leaves are accepted, so later layers may overwrite earlier leaves. Logs are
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
