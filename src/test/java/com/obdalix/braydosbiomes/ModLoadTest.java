/*
 * Checks what loading the mod registered, using the summary and registries that LoadedMod's load()
 * sets up before the tests run: registration counts, English names, creative tab contents, log
 * stripping, the client's wisp particle and leaf tint, and the wisps that leaves emit.
 */
package com.obdalix.braydosbiomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.obdalix.braydosbiomes.block.ModBlocks;
import com.obdalix.braydosbiomes.item.ModCreativeTabs;
import com.obdalix.braydosbiomes.particle.ModParticles;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.EndRodParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ModLoadTest extends LoadedMod {
    /**
     * Every block in the mod's namespace, in the registry's key order; the tab test takes the
     * first 22 as the blocks tab's contents, so it depends on that order.
     */
    private static final List<Block> BLOCKS = BuiltInRegistries.BLOCK.keySet().stream()
            .filter(id -> id.getNamespace().equals("braydosbiomes")).map(BuiltInRegistries.BLOCK::getValue).toList();

    @Test
    void loadingRegistersEverythingWithEnglishNames() {
        // The counts are matched as text in the launch summary, which also serves as the failure
        // message.
        assertTrue(summary.contains("blocks (28)") && summary.contains("items (28)") && summary.contains("particle types (1)")
                && summary.contains("features (5)") && summary.contains("creative tabs (2)"), summary);
        JsonObject english = Knot.resource("assets/braydosbiomes/lang/en_us.json").getAsJsonObject();
        for (Block block : BLOCKS) {
            // Each block's item must share the block's description key, so one lang entry names
            // both.
            assertEquals(block.getDescriptionId(), block.asItem().getDescriptionId());
            assertTrue(english.has(block.getDescriptionId()), block.toString());
        }
        assertTrue(english.has(ModCreativeTabs.BRAYDOS_BIOMES_BLOCKS.getDisplayName().getString()));
        assertTrue(english.has(ModCreativeTabs.BRAYDOS_BIOMES_NATURE.getDisplayName().getString()));
        for (Block log : List.of(ModBlocks.WISPBLOOM_LOG, ModBlocks.DUSKWAL_LOG)) {
            // An X-axis log is used so the test also sees the axis carried over to the stripped
            // log, not only the block swap.
            BlockState sideways = log.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
            Block stripped = log == ModBlocks.WISPBLOOM_LOG ? ModBlocks.STRIPPED_WISPBLOOM_LOG : ModBlocks.STRIPPED_DUSKWAL_LOG;
            assertEquals(stripped.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X),
                    StrippableBlockRegistry.getStrippedBlockState(sideways));
        }
    }

    @Test
    void creativeTabsListTheirBlocksInOrderWithTheirIcons() {
        // The blocks tab must list exactly the first 22 mod blocks, in registry order; the nature
        // tab's six entries are spelled out.
        assertTab(ModCreativeTabs.BRAYDOS_BIOMES_BLOCKS, ModBlocks.WISPBLOOM_LOG, BLOCKS.subList(0, 22));
        assertTab(ModCreativeTabs.BRAYDOS_BIOMES_NATURE, ModBlocks.WISP_FLOWER, List.of(ModBlocks.WISPBLOOM_LEAVES,
                ModBlocks.WISPBLOOM_SAPLING, ModBlocks.WISP_FLOWER, ModBlocks.WISP_STALK, ModBlocks.DUSKWAL_LEAVES, ModBlocks.DUSKWAL_SAPLING));
    }

    private static void assertTab(CreativeModeTab tab, Block icon, List<Block> blocks) {
        assertEquals(icon.asItem(), tab.getIconItem().getItem());
        assertEquals(blocks.stream().map(ItemLike::asItem).toList(), tab.getDisplayItems().stream().map(stack -> stack.getItem()).toList());
    }

    @Test
    void clientStartGivesTheWispAnEndRodParticleAndDuskwalLeavesTheirTint() {
        // The provider is built from the registered factory and the particle's sprite file, and
        // what it creates must be an end rod particle.
        assertInstanceOf(EndRodParticle.class, ParticleProviderRegistry.getInstance().createProvider(ModParticles.WISP)
                .createParticle(ModParticles.WISP, new ClientLevel(), 0, 0, 0, 0, 0, 0, RandomSource.create(1)));
        BlockTintSource tint = BlockColorRegistry.get(ModBlocks.DUSKWAL_LEAVES).get(0);
        BlockState leaves = ModBlocks.DUSKWAL_LEAVES.defaultBlockState();
        // Outside a level the tint is one fixed colour; in a level, only (9, 0, 0) has a foliage
        // colour set, so the tint must return that colour there and a different value at the unset
        // origin.
        assertEquals(0x4F8737, tint.color(leaves));
        ClientLevel level = new ClientLevel();
        level.setFoliageColor(new BlockPos(9, 0, 0), 0x2D6E1C);
        assertEquals(0x77AB2F, tint.colorInWorld(leaves, level, new BlockPos(0, 0, 0)));
        assertEquals(0x2D6E1C, tint.colorInWorld(leaves, level, new BlockPos(9, 0, 0)));
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void leavesShedWispsOverAirAndNoneOverAFullBlock(boolean wispbloom) {
        // Both leaf kinds are ticked 2000 times in an open level and in one with stone right under
        // the leaves; the open level must get wisps and the covered one none.
        BlockPos pos = new BlockPos(3, 10, -2);
        ClientLevel level = new ClientLevel();
        ClientLevel covered = new ClientLevel();
        covered.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        for (ClientLevel tree : List.of(level, covered)) {
            BlockState leaves = (wispbloom ? ModBlocks.WISPBLOOM_LEAVES : ModBlocks.DUSKWAL_LEAVES).defaultBlockState();
            // A fresh random with seed 7 for each level gives both levels the same rolls, so the
            // stone block is their only difference.
            RandomSource random = RandomSource.create(7);
            for (int i = 0; i < 2000; i++) {
                leaves.getBlock().animateTick(leaves, tree, pos, random);
            }
        }
        assertFalse(level.particles.isEmpty());
        for (Level.AddedParticle particle : level.particles) {
            assertEquals(ModParticles.WISP, particle.particle());
            // Each wisp must start within the leaf block's column, x in [3, 4) and z in [-2, -1),
            // at y 9.95, just below the block's bottom face at y 10.
            assertTrue(particle.y() == 9.95D && particle.x() >= 3 && particle.x() < 4 && particle.z() >= -2 && particle.z() < -1);
        }
        assertTrue(covered.particles.isEmpty());
    }
}
