// Stand-in for the game's ServerLevel, on the in-memory Level.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.DATA;
    }
}
