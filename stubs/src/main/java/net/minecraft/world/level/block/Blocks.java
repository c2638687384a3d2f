// Stand-in for the game's Blocks that the mod copies or checks, as plain blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().air().replaceable().noCollision());
    /**
     * Water here is a plain replaceable block without collision, not the game's liquid block with
     * a level property.
     */
    public static final Block WATER = register("water", BlockBehaviour.Properties.of().replaceable().noCollision());
    /**
     * Each of these is a plain Block with no state properties, whereas the game's stairs, slabs,
     * doors, leaves and saplings are their own classes with properties such as facing, half or
     * stage. A state copied from them here therefore holds no such values.
     */
    public static final Block STONE = register("stone");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block DIRT = register("dirt");
    public static final Block COARSE_DIRT = register("coarse_dirt");
    public static final Block ROOTED_DIRT = register("rooted_dirt");
    public static final Block PODZOL = register("podzol");
    public static final Block MYCELIUM = register("mycelium");
    public static final Block SAND = register("sand");
    public static final Block OAK_LOG = register("oak_log");
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log");
    public static final Block OAK_PLANKS = register("oak_planks");
    public static final Block OAK_STAIRS = register("oak_stairs");
    public static final Block OAK_SLAB = register("oak_slab");
    public static final Block OAK_FENCE = register("oak_fence");
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate");
    public static final Block OAK_DOOR = register("oak_door");
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor");
    public static final Block OAK_BUTTON = passable("oak_button");
    public static final Block OAK_PRESSURE_PLATE = passable("oak_pressure_plate");
    public static final Block OAK_LEAVES = register("oak_leaves");
    public static final Block OAK_SAPLING = passable("oak_sapling");
    public static final Block SPRUCE_LOG = register("spruce_log");
    public static final Block STRIPPED_SPRUCE_LOG = register("stripped_spruce_log");
    public static final Block SPRUCE_PLANKS = register("spruce_planks");
    public static final Block SPRUCE_STAIRS = register("spruce_stairs");
    public static final Block SPRUCE_SLAB = register("spruce_slab");
    public static final Block SPRUCE_FENCE = register("spruce_fence");
    public static final Block SPRUCE_FENCE_GATE = register("spruce_fence_gate");
    public static final Block SPRUCE_DOOR = register("spruce_door");
    public static final Block SPRUCE_TRAPDOOR = register("spruce_trapdoor");
    public static final Block SPRUCE_BUTTON = passable("spruce_button");
    public static final Block SPRUCE_PRESSURE_PLATE = passable("spruce_pressure_plate");
    public static final Block SPRUCE_LEAVES = register("spruce_leaves");
    public static final Block SPRUCE_SAPLING = passable("spruce_sapling");
    public static final Block ALLIUM = passable("allium");
    public static final Block ROSE_BUSH = passable("rose_bush");

    private static Block passable(String name) {
        return register(name, BlockBehaviour.Properties.of().noCollision());
    }

    private static Block register(String name) {
        return register(name, BlockBehaviour.Properties.of());
    }

    private static Block register(String name, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(properties.setId(key)));
    }
}
