/*
 * Connects the shared tick and command logic to NeoForge. The tick handler sends each server tick
 * through every level into ZenvaRaCommon.onServerTick. The command handler adds an event-bus
 * listener that passes the dispatcher to KissCommand. Nothing runs until the matching register
 * method has been called.
 */
package com.zenvara.platform;

import com.zenvara.KissCommand;
import com.zenvara.ZenvaRaCommon;
import com.zenvara.platform.services.IKissEventHelper;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class NeoForgeEventHelper implements IKissEventHelper {

	@Override
	public void registerServerTickHandler() {
		NeoForgeTickCompat.register(this::onServerTick);
	}

	@Override
	public void registerCommandHandler() {
		NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> onRegisterCommands(event.getDispatcher()));
	}

	/**
	 * One server tick is fanned out to every level that getAllLevels returns, in that order.
	 */
	private void onServerTick(MinecraftServer server) {
		for (ServerLevel level : server.getAllLevels()) {
			onServerTick(level);
		}
	}

	@Override
	public void onServerTick(ServerLevel level) {
		ZenvaRaCommon.onServerTick(level);
	}

	@Override
	public void onRegisterCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		KissCommand.register(dispatcher);
	}
}
