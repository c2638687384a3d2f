// Stand-in for the game's DoorBlock, as a plain block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {
    /**
     * The set type is ignored here; the game's door uses it.
     */
    protected DoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
