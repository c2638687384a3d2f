// Stand-in for the game's SpriteSet; no renderer, so a sprite is its texture id.
package net.minecraft.client.particle;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface SpriteSet {
    Identifier get(int age, int lifetime);
}
