// Stand-in for the game's WoodType.
package net.minecraft.world.level.block.state.properties;

/**
 * Omits the game's sound fields.
 */
public record WoodType(String name, BlockSetType setType) {
    public static final WoodType OAK = new WoodType("oak", BlockSetType.OAK);
    public static final WoodType SPRUCE = new WoodType("spruce", BlockSetType.SPRUCE);
}
