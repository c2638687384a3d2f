package com.obdalix.braydosbiomes;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;

// Loads the mod through the stand-in loader once for each test class, as the game starts it.
abstract class LoadedMod {
    /**
     * Set once per test class by load and read by every test in that class.
     */
    static String summary;

    @BeforeAll
    static void load() {
        summary = Knot.launch(false);
    }

    // A flat field of the ground block at y = -1, air above.
    static ServerLevel field(Block ground) {
        // Covers x and z from -10 to 10. Only the ground row is set.
        ServerLevel level = new ServerLevel();
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                level.setBlock(new BlockPos(x, -1, z), ground.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        return level;
    }

    /**
     * The same box as field, for y from -1 to 36, always in x, y, z order, so two snapshots
     * compare cell by cell.
     */
    static List<BlockState> region(Level level) {
        List<BlockState> states = new ArrayList<>();
        for (int x = -10; x <= 10; x++) {
            for (int y = -1; y <= 36; y++) {
                for (int z = -10; z <= 10; z++) {
                    states.add(level.getBlockState(new BlockPos(x, y, z)));
                }
            }
        }
        return states;
    }
}
