/*
 * Answers NeoForge platform queries: the loader name, loaded mods, development mode, fake players,
 * permissions and the config directory. Constructing an instance subscribes to permission-node
 * gathering, so the two boolean nodes get registered with the permission API. hasPermission maps a
 * string path onto one of those nodes and asks PermissionAPI for the player's value.
 */
package com.zenvara.platform;

import com.zenvara.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

public class NeoForgePlatformHelper implements IPlatformHelper {

	private static final PermissionNode<Boolean> COMMAND_PERMISSION = permissionNode("command");
	private static final PermissionNode<Boolean> TRIGGER_PERMISSION = permissionNode("trigger");

	/**
	 * The listener only receives gather events fired after this constructor runs, so an instance
	 * created later never adds the nodes.
	 */
	public NeoForgePlatformHelper() {
		NeoForge.EVENT_BUS.addListener(this::registerPermissionNodes);
	}

	@Override
	public String getPlatformName() {
		return "NeoForge";
	}

	@Override
	public boolean isModLoaded(String modId) {
		return ModList.get().isLoaded(modId);
	}

	@Override
	public boolean isDevelopmentEnvironment() {
		return NeoForgeLoaderCompat.isDevelopmentEnvironment();
	}

	@Override
	public boolean isFakePlayer(ServerPlayer player) {
		return player instanceof FakePlayer;
	}

	@Override
	public boolean hasPermission(ServerPlayer player, String permissionPath) {
		// Only "command" and "trigger" are recognised. Any other path, for example "admin",
		// resolves to null and returns false without consulting PermissionAPI.
		PermissionNode<Boolean> permission = switch (permissionPath) {
			case "command" -> COMMAND_PERMISSION;
			case "trigger" -> TRIGGER_PERMISSION;
			default -> null;
		};

		return permission != null && PermissionAPI.getPermission(player, permission);
	}

	private static PermissionNode<Boolean> permissionNode(String path) {
		// Nodes live under "zenvara" and default to true for every player, so a permission handler
		// must deny explicitly to restrict them.
		return new PermissionNode<>("zenvara", path, PermissionTypes.BOOLEAN, (player, playerUUID, contexts) -> true);
	}

	private void registerPermissionNodes(PermissionGatherEvent.Nodes event) {
		event.addNodes(COMMAND_PERMISSION, TRIGGER_PERMISSION);
	}

	@Override
	public Path getConfigDirectory() {
		return FMLPaths.CONFIGDIR.get();
	}
}
