/*
 * Declares loader hooks: the register methods subscribe to tick and command events, and the
 * on-methods handle them.
 */
package com.zenvara.platform.services;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

public interface IKissEventHelper {
	void registerServerTickHandler();

	void registerCommandHandler();

	void onServerTick(ServerLevel level);

	void onRegisterCommands(CommandDispatcher<CommandSourceStack> dispatcher);
}
