// Stand-in for Minecraft's ParticleOptions, written for ZenvaRa's build and tests.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
