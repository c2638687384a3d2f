/*
 * Creates and registers two creative mode tabs. One holds the wispbloom and duskwal building
 * blocks; the other holds their leaves, saplings and plants. The tabs are registered in the static
 * field initializers when the class first loads, and calling register() triggers that load. Each
 * tab takes its title from a translation key, and its icon and contents from lambdas that read
 * ModBlocks.
 */
package com.obdalix.braydosbiomes.item;

import com.obdalix.braydosbiomes.Braydosbiomes;
import com.obdalix.braydosbiomes.block.ModBlocks;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTabs {
    /**
     * Registry.register returns the object it was given, so the field holds the same tab instance
     * that sits in the registry.
     */
    public static final CreativeModeTab BRAYDOS_BIOMES_BLOCKS = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Braydosbiomes.id("braydos_biomes_blocks"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.braydosbiomes.braydos_biomes_blocks"))
                    .icon(() -> new ItemStack(ModBlocks.WISPBLOOM_LOG))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.WISPBLOOM_LOG);
                        output.accept(ModBlocks.STRIPPED_WISPBLOOM_LOG);
                        output.accept(ModBlocks.WISPBLOOM_PLANKS);
                        output.accept(ModBlocks.WISPBLOOM_STAIRS);
                        output.accept(ModBlocks.WISPBLOOM_SLAB);
                        output.accept(ModBlocks.WISPBLOOM_FENCE);
                        output.accept(ModBlocks.WISPBLOOM_FENCE_GATE);
                        output.accept(ModBlocks.WISPBLOOM_DOOR);
                        output.accept(ModBlocks.WISPBLOOM_TRAPDOOR);
                        output.accept(ModBlocks.WISPBLOOM_BUTTON);
                        output.accept(ModBlocks.WISPBLOOM_PRESSURE_PLATE);
                        output.accept(ModBlocks.DUSKWAL_LOG);
                        output.accept(ModBlocks.STRIPPED_DUSKWAL_LOG);
                        output.accept(ModBlocks.DUSKWAL_PLANKS);
                        output.accept(ModBlocks.DUSKWAL_STAIRS);
                        output.accept(ModBlocks.DUSKWAL_SLAB);
                        output.accept(ModBlocks.DUSKWAL_FENCE);
                        output.accept(ModBlocks.DUSKWAL_FENCE_GATE);
                        output.accept(ModBlocks.DUSKWAL_DOOR);
                        output.accept(ModBlocks.DUSKWAL_TRAPDOOR);
                        output.accept(ModBlocks.DUSKWAL_BUTTON);
                        output.accept(ModBlocks.DUSKWAL_PRESSURE_PLATE);
                    })
                    .build()
    );
    /**
     * The two tabs' lists do not overlap, so each block listed here appears in exactly one of this
     * class's tabs.
     */
    public static final CreativeModeTab BRAYDOS_BIOMES_NATURE = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            Braydosbiomes.id("braydos_biomes_nature"),
            FabricCreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.braydosbiomes.braydos_biomes_nature"))
                    .icon(() -> new ItemStack(ModBlocks.WISP_FLOWER))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.WISPBLOOM_LEAVES);
                        output.accept(ModBlocks.WISPBLOOM_SAPLING);
                        output.accept(ModBlocks.WISP_FLOWER);
                        output.accept(ModBlocks.WISP_STALK);
                        output.accept(ModBlocks.DUSKWAL_LEAVES);
                        output.accept(ModBlocks.DUSKWAL_SAPLING);
                    })
                    .build()
    );

    /**
     * The private constructor leaves the class as a holder of static fields only.
     */
    private ModCreativeTabs() {
    }

    /**
     * Calling it forces the class to load, which runs both field initializers and so registers
     * both tabs. It must therefore be called during mod initialisation.
     */
    public static void register() {
    }
}
