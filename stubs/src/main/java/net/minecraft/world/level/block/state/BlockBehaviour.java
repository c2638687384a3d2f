// Stand-in for the game's BlockBehaviour; of the properties, it keeps those its rules read.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    // A block's codec rebuilds it from its properties.
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return fields -> factory.apply(Properties.of());
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private boolean isAir;
        private boolean replaceable;
        private boolean hasCollision = true;

        public static Properties of() {
            return new Properties();
        }

        // Everything but the id, which each block sets for itself.
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.isAir = block.properties.isAir;
            copy.replaceable = block.properties.replaceable;
            copy.hasCollision = block.properties.hasCollision;
            return copy;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public ResourceKey<Block> id() {
            return id;
        }

        public Properties air() {
            isAir = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties noCollision() {
            hasCollision = false;
            return this;
        }

        /**
         * This and the setters below store nothing here, so occlusion, random ticking, strength,
         * instant breaking and light level are dropped, while the game's Properties keeps each of
         * them.
         */
        public Properties noOcclusion() {
            return this;
        }

        public Properties randomTicks() {
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties strength(float strength) {
            return this;
        }

        public Properties instabreak() {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            return this;
        }

        public boolean isAir() {
            return isAir;
        }

        public boolean isReplaceable() {
            return replaceable;
        }

        public boolean hasCollision() {
            return hasCollision;
        }
    }
}
