// Stand-in for Minecraft's SimpleParticleType, written for ZenvaRa's build and tests.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
