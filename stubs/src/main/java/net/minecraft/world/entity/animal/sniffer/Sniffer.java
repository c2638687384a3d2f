// Stand-in for the game's Sniffer.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.animal.Animal;

public class Sniffer extends Animal {
}
