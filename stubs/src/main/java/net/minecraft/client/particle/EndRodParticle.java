// Stand-in for the game's end rod particle and its provider.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

public class EndRodParticle extends Particle {
    private static final int LIFETIME = 60;

    EndRodParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprite = sprites.get(0, LIFETIME);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
            // The speeds are dropped here, while the game's provider passes them to the particle
            // and gives it motion.
            return new EndRodParticle(level, x, y, z, sprites);
        }
    }
}
