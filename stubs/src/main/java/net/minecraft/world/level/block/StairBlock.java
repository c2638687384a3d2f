// Stand-in for the game's StairBlock, as a plain block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    /**
     * Ignores baseState, which the game's stair keeps.
     */
    protected StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
