// Stand-in for Minecraft's CommandBuildContext, written for ZenvaRa's build.
package net.minecraft.commands;

public interface CommandBuildContext {
}
