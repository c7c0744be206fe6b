// Stand-in for Minecraft's Registry type, written for ZenvaRa's build and tests.
package net.minecraft.core;

public interface Registry<T> {
}
