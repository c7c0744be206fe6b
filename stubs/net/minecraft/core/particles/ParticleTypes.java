// Stand-in for Minecraft's particle types, written for ZenvaRa's build and tests.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("minecraft:heart");

    private ParticleTypes() {
    }
}
