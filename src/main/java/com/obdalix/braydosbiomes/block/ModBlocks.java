/*
 * Builds and registers each block the mod adds, each with a matching block item, through static
 * field initializers. These initializers run when the class is first loaded, which the call to
 * register() during mod initialization triggers. Each block copies a vanilla block's properties
 * through copyBlock and may change its strength, light, collision or ticking. It is then passed to
 * registerBlockWithItem, which files the block and its item under the same name. Fields initialize
 * top to bottom, so each planks field must stay above the stairs that read its default state.
 */
package com.obdalix.braydosbiomes.block;

import com.obdalix.braydosbiomes.Braydosbiomes;

import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class ModBlocks {

	/**
	 * strength(2.0F) sets both breaking time and explosion resistance to 2.0, and the light lambda
	 * ignores the state, so every orientation of the log glows at level 2.
	 */
	public static final Block WISPBLOOM_LOG = registerBlockWithItem("wispbloom_log",
			new RotatedPillarBlock(copyBlock(Blocks.OAK_LOG, "wispbloom_log")
					.strength(2.0F)
					.lightLevel(state -> 2)));

	public static final Block STRIPPED_WISPBLOOM_LOG = registerBlockWithItem("stripped_wispbloom_log",
			new RotatedPillarBlock(copyBlock(Blocks.STRIPPED_OAK_LOG, "stripped_wispbloom_log")
					.strength(2.0F)
					.lightLevel(state -> 2)));

	/**
	 * Two-argument strength sets breaking time to 2.0 and explosion resistance to 3.0, overriding
	 * the values copied from oak planks.
	 */
	public static final Block WISPBLOOM_PLANKS = registerBlockWithItem("wispbloom_planks",
			new Block(copyBlock(Blocks.OAK_PLANKS, "wispbloom_planks").strength(2.0F, 3.0F)));

	/**
	 * The stairs use the planks' default state as their base, which needs WISPBLOOM_PLANKS to be
	 * initialized above.
	 */
	public static final Block WISPBLOOM_STAIRS = registerBlockWithItem("wispbloom_stairs",
			new PublicStairBlock(WISPBLOOM_PLANKS.defaultBlockState(), copyBlock(Blocks.OAK_STAIRS, "wispbloom_stairs")));

	public static final Block WISPBLOOM_SLAB = registerBlockWithItem("wispbloom_slab",
			new SlabBlock(copyBlock(Blocks.OAK_SLAB, "wispbloom_slab")));

	public static final Block WISPBLOOM_FENCE = registerBlockWithItem("wispbloom_fence",
			new FenceBlock(copyBlock(Blocks.OAK_FENCE, "wispbloom_fence")));

	public static final Block WISPBLOOM_FENCE_GATE = registerBlockWithItem("wispbloom_fence_gate",
			new FenceGateBlock(WoodType.OAK, copyBlock(Blocks.OAK_FENCE_GATE, "wispbloom_fence_gate")));

	public static final Block WISPBLOOM_DOOR = registerBlockWithItem("wispbloom_door",
			new PublicDoorBlock(BlockSetType.OAK, copyBlock(Blocks.OAK_DOOR, "wispbloom_door").noOcclusion()));

	public static final Block WISPBLOOM_TRAPDOOR = registerBlockWithItem("wispbloom_trapdoor",
			new PublicTrapDoorBlock(BlockSetType.OAK, copyBlock(Blocks.OAK_TRAPDOOR, "wispbloom_trapdoor").noOcclusion()));

	/**
	 * The button stays pressed for 30 ticks, which is 1.5 seconds at the game's 20 ticks per
	 * second, and it has no collision box.
	 */
	public static final Block WISPBLOOM_BUTTON = registerBlockWithItem("wispbloom_button",
			new PublicButtonBlock(BlockSetType.OAK, 30, copyBlock(Blocks.OAK_BUTTON, "wispbloom_button").noCollision()));

	public static final Block WISPBLOOM_PRESSURE_PLATE = registerBlockWithItem("wispbloom_pressure_plate",
			new PublicPressurePlateBlock(BlockSetType.OAK, copyBlock(Blocks.OAK_PRESSURE_PLATE, "wispbloom_pressure_plate")));

	/**
	 * Duskwal logs take slightly longer to break than the wispbloom set, 2.3 against 2.0, and give
	 * light level 1.
	 */
	public static final Block DUSKWAL_LOG = registerBlockWithItem("duskwal_log",
			new RotatedPillarBlock(copyBlock(Blocks.SPRUCE_LOG, "duskwal_log")
					.strength(2.3F)
					.lightLevel(state -> 1)));

	public static final Block STRIPPED_DUSKWAL_LOG = registerBlockWithItem("stripped_duskwal_log",
			new RotatedPillarBlock(copyBlock(Blocks.STRIPPED_SPRUCE_LOG, "stripped_duskwal_log")
					.strength(2.3F)
					.lightLevel(state -> 1)));

	public static final Block DUSKWAL_PLANKS = registerBlockWithItem("duskwal_planks",
			new Block(copyBlock(Blocks.SPRUCE_PLANKS, "duskwal_planks").strength(2.0F, 3.0F)));

	public static final Block DUSKWAL_STAIRS = registerBlockWithItem("duskwal_stairs",
			new PublicStairBlock(DUSKWAL_PLANKS.defaultBlockState(), copyBlock(Blocks.SPRUCE_STAIRS, "duskwal_stairs")));

	public static final Block DUSKWAL_SLAB = registerBlockWithItem("duskwal_slab",
			new SlabBlock(copyBlock(Blocks.SPRUCE_SLAB, "duskwal_slab")));

	public static final Block DUSKWAL_FENCE = registerBlockWithItem("duskwal_fence",
			new FenceBlock(copyBlock(Blocks.SPRUCE_FENCE, "duskwal_fence")));

	public static final Block DUSKWAL_FENCE_GATE = registerBlockWithItem("duskwal_fence_gate",
			new FenceGateBlock(WoodType.SPRUCE, copyBlock(Blocks.SPRUCE_FENCE_GATE, "duskwal_fence_gate")));

	public static final Block DUSKWAL_DOOR = registerBlockWithItem("duskwal_door",
			new PublicDoorBlock(BlockSetType.SPRUCE, copyBlock(Blocks.SPRUCE_DOOR, "duskwal_door").noOcclusion()));

	public static final Block DUSKWAL_TRAPDOOR = registerBlockWithItem("duskwal_trapdoor",
			new PublicTrapDoorBlock(BlockSetType.SPRUCE, copyBlock(Blocks.SPRUCE_TRAPDOOR, "duskwal_trapdoor").noOcclusion()));

	public static final Block DUSKWAL_BUTTON = registerBlockWithItem("duskwal_button",
			new PublicButtonBlock(BlockSetType.SPRUCE, 30, copyBlock(Blocks.SPRUCE_BUTTON, "duskwal_button").noCollision()));

	public static final Block DUSKWAL_PRESSURE_PLATE = registerBlockWithItem("duskwal_pressure_plate",
			new PublicPressurePlateBlock(BlockSetType.SPRUCE, copyBlock(Blocks.SPRUCE_PRESSURE_PLATE, "duskwal_pressure_plate")));

	/**
	 * Uses the same leaves class as the wispbloom leaves, but copies spruce leaves and is lit at
	 * level 2 instead of 4; randomTicks lets the block receive random ticks.
	 */
	public static final Block DUSKWAL_LEAVES = registerBlockWithItem("duskwal_leaves",
			new WispBloomLeavesBlock(copyBlock(Blocks.SPRUCE_LEAVES, "duskwal_leaves")
					.strength(0.2F)
					.randomTicks()
					.noOcclusion()
					.lightLevel(state -> 2)));

	/**
	 * randomTicks lets the sapling receive the random ticks on which saplings try to grow, and
	 * instabreak makes it break in one hit.
	 */
	public static final Block DUSKWAL_SAPLING = registerBlockWithItem("duskwal_sapling",
			new DuskwalSaplingBlock(copyBlock(Blocks.SPRUCE_SAPLING, "duskwal_sapling")
					.noCollision()
					.randomTicks()
					.instabreak()
					.noOcclusion()));

	public static final Block WISPBLOOM_LEAVES = registerBlockWithItem("wispbloom_leaves",
			new WispBloomLeavesBlock(copyBlock(Blocks.OAK_LEAVES, "wispbloom_leaves")
					.strength(0.2F)
					.randomTicks()
					.noOcclusion()
					.lightLevel(state -> 4)));

	public static final Block WISPBLOOM_SAPLING = registerBlockWithItem("wispbloom_sapling",
			new WispBloomSaplingBlock(copyBlock(Blocks.OAK_SAPLING, "wispbloom_sapling")
					.noCollision()
					.randomTicks()
					.instabreak()
					.noOcclusion()));

	/**
	 * A flower with the night-vision effect, a 5.0F duration value and light level 5, the highest
	 * light level set in this class.
	 */
	public static final Block WISP_FLOWER = registerBlockWithItem("wisp_flower",
			new FlowerBlock(MobEffects.NIGHT_VISION, 5.0F, copyBlock(Blocks.ALLIUM, "wisp_flower")
					.noCollision()
					.instabreak()
					.noOcclusion()
					.lightLevel(state -> 5)));

	/**
	 * A two-block-tall flower that copies rose bush properties, with collision and occlusion
	 * turned off.
	 */
	public static final Block WISP_STALK = registerBlockWithItem("wisp_stalk",
			new TallFlowerBlock(copyBlock(Blocks.ROSE_BUSH, "wisp_stalk")
					.noCollision()
					.instabreak()
					.noOcclusion()));

	/**
	 * All members are static, so the class has no instances.
	 */
	private ModBlocks() {
	}

	public static void register() {
		// registerCopyState lets an axe turn the log into its stripped form while copying the
		// state properties, so a sideways log keeps its axis after stripping.
		StrippableBlockRegistry.registerCopyState(WISPBLOOM_LOG, STRIPPED_WISPBLOOM_LOG);
		StrippableBlockRegistry.registerCopyState(DUSKWAL_LOG, STRIPPED_DUSKWAL_LOG);
	}

	/**
	 * Registers the block first, then a BlockItem under the same name in the item registry. The
	 * item's id matches the key it is registered under, and useBlockDescriptionPrefix gives the
	 * item the block's translation key. The method returns the same block, so each field holds the
	 * registered instance.
	 */
	private static Block registerBlockWithItem(String name, Block block) {
		Registry.register(BuiltInRegistries.BLOCK, key(Registries.BLOCK, name), block);
		Registry.register(BuiltInRegistries.ITEM, key(Registries.ITEM, name),
				new BlockItem(block, new Item.Properties()
						.setId(key(Registries.ITEM, name))
						.useBlockDescriptionPrefix()));
		return block;
	}

	/**
	 * Makes a full copy of the vanilla block's properties and sets the block id. The name must
	 * equal the one passed to registerBlockWithItem, or the properties' id and the registry key
	 * will differ.
	 */
	private static BlockBehaviour.Properties copyBlock(Block block, String name) {
		return BlockBehaviour.Properties.ofFullCopy(block)
				.setId(key(Registries.BLOCK, name));
	}

	/**
	 * Builds a key in the given registry under the mod namespace; for example, (Registries.ITEM,
	 * "duskwal_door") gives braydosbiomes:duskwal_door in the item registry.
	 */
	private static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registry, String name) {
		return ResourceKey.create(registry, Braydosbiomes.id(name));
	}

	/**
	 * Each Public* class only passes its arguments to the superclass constructor and adds no
	 * behaviour, so blocks built from them act as the vanilla type.
	 */
	private static final class PublicStairBlock extends StairBlock {
		private PublicStairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
			super(baseState, properties);
		}
	}

	private static final class PublicDoorBlock extends DoorBlock {
		private PublicDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}
	}

	private static final class PublicTrapDoorBlock extends TrapDoorBlock {
		private PublicTrapDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}
	}

	private static final class PublicButtonBlock extends ButtonBlock {
		private PublicButtonBlock(BlockSetType type, int ticksToStayPressed, BlockBehaviour.Properties properties) {
			super(type, ticksToStayPressed, properties);
		}
	}

	private static final class PublicPressurePlateBlock extends PressurePlateBlock {
		private PublicPressurePlateBlock(BlockSetType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}
	}
}
