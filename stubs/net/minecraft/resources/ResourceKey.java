// Stand-in for Minecraft's ResourceKey, written for ZenvaRa's build and tests.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
}
