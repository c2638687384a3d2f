/*
 * Mod entry point that runs the particle, block, creative-tab, spawn-placement and worldgen
 * registration steps in that fixed order when the mod initializes.
 */
package com.obdalix.braydosbiomes;

import com.obdalix.braydosbiomes.block.ModBlocks;
import com.obdalix.braydosbiomes.item.ModCreativeTabs;
import com.obdalix.braydosbiomes.particle.ModParticles;
import com.obdalix.braydosbiomes.worldgen.ModSpawnPlacements;
import com.obdalix.braydosbiomes.worldgen.ModWorldgen;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

public class Braydosbiomes implements ModInitializer {
	public static final String MOD_ID = "braydosbiomes";

	@Override
	public void onInitialize() {
		ModParticles.register();
		ModBlocks.register();
		ModCreativeTabs.register();
		ModSpawnPlacements.register();
		ModWorldgen.register();
	}

	/**
	 * Puts the path under MOD_ID, so id("wispbloom_log") yields braydosbiomes:wispbloom_log.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
