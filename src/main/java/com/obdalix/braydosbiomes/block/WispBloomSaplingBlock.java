/*
 * Sapling that grows through a single static tree grower whose only configured feature is
 * ModWorldgen's wispbloom tree selector.
 */
package com.obdalix.braydosbiomes.block;

import com.obdalix.braydosbiomes.worldgen.ModWorldgen;

import java.util.Optional;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WispBloomSaplingBlock extends SaplingBlock {
	/**
	 * Only the ordinary-tree feature slot is filled and the other two slots are empty, so growth
	 * has no alternate variant to choose.
	 */
	private static final TreeGrower WISPBLOOM_TREE = new TreeGrower(
			"wispbloom",
			Optional.empty(),
			Optional.of(ModWorldgen.WISPBLOOM_TREE_SELECTOR_CONFIGURED),
			Optional.empty()
	);

	public WispBloomSaplingBlock(BlockBehaviour.Properties properties) {
		super(WISPBLOOM_TREE, properties);
	}
}
