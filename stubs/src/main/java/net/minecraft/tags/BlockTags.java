// Stand-in for the game's block tags that the mod reads, with the vanilla blocks the stand-in has.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private static final Map<TagKey<Block>, Set<String>> CONTENTS = new HashMap<>();
    public static final TagKey<Block> DIRT = create("dirt",
            "dirt", "grass_block", "podzol", "coarse_dirt", "mycelium", "rooted_dirt");
    public static final TagKey<Block> REPLACEABLE_BY_TREES = create("replaceable_by_trees",
            "oak_leaves", "spruce_leaves", "rose_bush", "water");
    public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = create("animals_spawnable_on", "grass_block");

    private static TagKey<Block> create(String name, String... blocks) {
        TagKey<Block> tag = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        CONTENTS.put(tag, Set.of(blocks));
        return tag;
    }

    public static boolean contains(TagKey<Block> tag, Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        // Only the vanilla ids listed above match, and a tag not made here throws, whereas the
        // game reads tags from data.
        return id != null && id.getNamespace().equals("minecraft") && CONTENTS.get(tag).contains(id.getPath());
    }
}
