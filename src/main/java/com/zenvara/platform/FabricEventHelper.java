/*
 * Connects Fabric events to shared code. Level ticks go through FabricTickCompat to
 * ZenvaRaCommon.onServerTick, and command registration passes the dispatcher to
 * KissCommand.register.
 */
package com.zenvara.platform;

import com.zenvara.KissCommand;
import com.zenvara.ZenvaRaCommon;
import com.zenvara.platform.services.IKissEventHelper;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

public class FabricEventHelper implements IKissEventHelper {
    @Override
    public void registerServerTickHandler() {
        // Runs at the end of each loaded level's tick, so it runs once per level every server
        // tick.
        FabricTickCompat.register(this::onServerTick);
    }

    @Override
    public void registerCommandHandler() {
        // The registry access and environment arguments are ignored, so the command is registered
        // in every environment.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> onRegisterCommands(dispatcher)
        );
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
