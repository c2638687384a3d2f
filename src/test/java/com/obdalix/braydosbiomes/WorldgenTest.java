/*
 * Runs the mod's world generation in the flat fields from LoadedMod: each tree feature on grass,
 * on stone and against a blocked origin; sapling growth, both single and in a 2 by 2 square; the
 * overworld biome list and biome data; and sniffer spawn rules. Every random source here is
 * created from a fixed seed.
 */
package com.obdalix.braydosbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdalix.braydosbiomes.block.ModBlocks;
import com.obdalix.braydosbiomes.worldgen.biome.ModBiomes;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class WorldgenTest extends LoadedMod {
    /**
     * The four trunk positions of a 2 by 2 tree at y 0, just above the field's ground at y -1; the
     * first entry is the origin used throughout, and ONE holds only that origin.
     */
    private static final List<BlockPos> SQUARE = List.of(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0), new BlockPos(0, 0, 1), new BlockPos(1, 0, 1));
    private static final BlockPos ORIGIN = SQUARE.get(0);
    private static final List<BlockPos> ONE = SQUARE.subList(0, 1);

    @SuppressWarnings("unchecked")
    private static boolean place(String name, ServerLevel level) {
        // The feature is fetched from the registry by id and cast unchecked, so each name must be
        // registered as a feature that takes no configuration.
        Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) BuiltInRegistries.FEATURE.getValue(Braydosbiomes.id(name));
        return feature.place(new FeaturePlaceContext<>(level, level.getChunkSource().getGenerator(), RandomSource.create(11), ORIGIN,
                NoneFeatureConfiguration.INSTANCE));
    }

    @ParameterizedTest
    @ValueSource(strings = {"wispbloom_tree", "wispbloom_small_tree", "ironwood_tree", "ironwood_small_tree", "ironwood_bush"})
    void featurePlacesItsTreeOnGrassAndNothingOnStoneOrInTheWay(String name) {
        Block log = name.startsWith("wispbloom") ? ModBlocks.WISPBLOOM_LOG : ModBlocks.DUSKWAL_LOG;
        Block leaves = name.startsWith("wispbloom") ? ModBlocks.WISPBLOOM_LEAVES : ModBlocks.DUSKWAL_LEAVES;
        ServerLevel level = field(Blocks.GRASS_BLOCK);
        assertTrue(place(name, level));
        List<BlockState> placedLeaves = region(level).stream().filter(state -> state.getBlock() == leaves).toList();
        assertFalse(placedLeaves.isEmpty());
        placedLeaves.forEach(state -> assertTrue(state.getValue(LeavesBlock.PERSISTENT) && state.getValue(LeavesBlock.DISTANCE) == 1));
        // Bushes have no trunk to check, ironwood_tree needs all four logs of a 2 by 2 trunk, and
        // every other feature needs one log at the origin.
        for (BlockPos trunk : name.endsWith("bush") ? List.<BlockPos>of() : name.equals("ironwood_tree") ? SQUARE : ONE) {
            assertEquals(log, level.getBlockState(trunk).getBlock());
        }
        ServerLevel blocked = field(Blocks.GRASS_BLOCK);
        blocked.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // Stone ground and a stone block at the origin must each make the feature return false and
        // leave the whole 21 by 38 by 21 region as it was, so a feature may not set any block
        // before it decides to fail.
        for (ServerLevel refused : List.of(field(Blocks.STONE), blocked)) {
            List<BlockState> before = region(refused);
            assertFalse(place(name, refused));
            assertEquals(before, region(refused));
        }
    }

    // Plants the saplings (under a stone roof when asked) and advances them twice.
    private static ServerLevel grow(Block ground, Block sapling, List<BlockPos> saplings, boolean roofed) {
        ServerLevel level = field(ground);
        saplings.forEach(pos -> level.setBlock(pos, sapling.defaultBlockState(), Block.UPDATE_ALL));
        if (roofed) {
            level.setBlock(new BlockPos(0, 4, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        }
        for (int step = 0; step < 2; step++) {
            // The index is size - 1 on the first step and 0 on the second: with SQUARE, (1, 0, 1)
            // advances first and the origin second; with ONE, the origin advances both times.
            BlockPos pos = saplings.get((saplings.size() - 1) * (1 - step));
            ((SaplingBlock) sapling).advanceTree(level, pos, level.getBlockState(pos), RandomSource.create(5));
            // After a duskwal sapling's first advance, every planted position must hold the
            // sapling at stage 1, with no tree yet.
            if (step == 0 && sapling == ModBlocks.DUSKWAL_SAPLING) {
                assertStageOne(level, saplings);
            }
        }
        return level;
    }

    private static void assertStageOne(ServerLevel level, List<BlockPos> saplings) {
        saplings.forEach(pos -> assertEquals(ModBlocks.DUSKWAL_SAPLING.defaultBlockState().setValue(SaplingBlock.STAGE, 1), level.getBlockState(pos)));
    }

    @Test
    void saplingsGrowTheirTreesOrStandAgainAtStageOne() {
        ServerLevel wispbloom = grow(Blocks.GRASS_BLOCK, ModBlocks.WISPBLOOM_SAPLING, ONE, false);
        assertEquals(ModBlocks.WISPBLOOM_LOG, wispbloom.getBlockState(ORIGIN).getBlock());
        assertTrue(region(wispbloom).stream().anyMatch(state -> state.getBlock() == ModBlocks.WISPBLOOM_LEAVES));
        // A lone duskwal sapling grows a single trunk and leaves (1, 0, 1) empty, while four
        // saplings in a square grow a 2 by 2 trunk.
        ServerLevel alone = grow(Blocks.GRASS_BLOCK, ModBlocks.DUSKWAL_SAPLING, ONE, false);
        assertEquals(ModBlocks.DUSKWAL_LOG, alone.getBlockState(ORIGIN).getBlock());
        assertTrue(alone.getBlockState(SQUARE.get(3)).isAir());
        ServerLevel square = grow(Blocks.GRASS_BLOCK, ModBlocks.DUSKWAL_SAPLING, SQUARE, false);
        SQUARE.forEach(pos -> assertEquals(ModBlocks.DUSKWAL_LOG, square.getBlockState(pos).getBlock()));
        // Stone ground, or a stone roof at y 4 over the origin, must stop growth: after both
        // advances every planted sapling is still a stage-1 sapling.
        for (List<BlockPos> saplings : List.of(ONE, SQUARE)) {
            assertStageOne(grow(Blocks.STONE, ModBlocks.DUSKWAL_SAPLING, saplings, false), saplings);
            assertStageOne(grow(Blocks.GRASS_BLOCK, ModBlocks.DUSKWAL_SAPLING, saplings, true), saplings);
        }
    }

    @Test
    void overworldGetsBothBiomesWhoseDataResolvesWithSniffers() {
        List<ResourceKey<Biome>> biomes = new ArrayList<>();
        new OverworldBiomeBuilder().addBiomes(entry -> biomes.add(entry.getSecond()));
        for (ResourceKey<Biome> biome : List.of(ModBiomes.WISPBLOOM_HOLLOW, ModBiomes.IRONWOOD_FOREST)) {
            // Each biome must be added exactly three times to the overworld's parameter list.
            assertEquals(3, biomes.stream().filter(biome::equals).count());
            assertNotNull(new ServerLevel().registryAccess().lookupOrThrow(Registries.BIOME).getValue(biome));
            // The biome file's JSON, printed compactly by toString, must hold an object that opens
            // with a sniffer type, so the match relies on type being that object's first key.
            assertTrue(Knot.resource("data/braydosbiomes/worldgen/biome/" + biome.identifier().getPath() + ".json")
                    .toString().contains("{\"type\":\"minecraft:sniffer\""));
        }
    }

    private static boolean snifferCanSpawn(ServerLevel level) {
        return SpawnPlacements.checkSpawnRules(EntityType.SNIFFER, level, EntitySpawnReason.NATURAL, ORIGIN, RandomSource.create(3));
    }

    @Test
    void sniffersSpawnOnDryGrassOnly() {
        assertTrue(snifferCanSpawn(field(Blocks.GRASS_BLOCK)));
        ServerLevel flooded = field(Blocks.GRASS_BLOCK);
        // Water at the origin floods the spawn spot itself, while field(WATER) makes the ground
        // below it water; each of these, like stone ground, must refuse the sniffer.
        flooded.setBlock(ORIGIN, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(snifferCanSpawn(flooded));
        assertFalse(snifferCanSpawn(field(Blocks.WATER)));
        assertFalse(snifferCanSpawn(field(Blocks.STONE)));
    }
}
