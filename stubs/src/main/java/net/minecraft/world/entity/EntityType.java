// Stand-in for the game's EntityType, for the types that the mod names.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.sniffer.Sniffer;

public final class EntityType<T extends Entity> {
    public static final EntityType<Sniffer> SNIFFER = new EntityType<>();
}
