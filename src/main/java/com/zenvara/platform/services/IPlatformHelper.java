package com.zenvara.platform.services;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;

public interface IPlatformHelper {

	/**
	 * Gets the name of the current platform
	 *
	 * @return The name of the current platform.
	 */
	String getPlatformName();

	/**
	 * Checks if a mod with the given id is loaded.
	 *
	 * @param modId The mod to check if it is loaded.
	 * @return True if the mod is loaded, false otherwise.
	 */
	boolean isModLoaded(String modId);

	/**
	 * Check if the game is currently in a development environment.
	 *
	 * @return True if in a development environment, false otherwise.
	 */
	boolean isDevelopmentEnvironment();

	/**
	 * Lets shared code tell loader-made players apart from real ones.
	 */
	boolean isFakePlayer(ServerPlayer player);

	/**
	 * permissionPath is a short node name such as "command"; each implementation decides what
	 * unknown paths return.
	 */
	boolean hasPermission(ServerPlayer player, String permissionPath);

	/**
	 * Returns "development" when isDevelopmentEnvironment() is true, otherwise "production".
	 */
	default String getEnvironmentName() {
		return isDevelopmentEnvironment() ? "development" : "production";
	}

	Path getConfigDirectory();
}
