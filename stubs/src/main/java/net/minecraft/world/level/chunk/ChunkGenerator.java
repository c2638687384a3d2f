// Stand-in for the game's ChunkGenerator: terrain generation is not part of the stand-in.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
