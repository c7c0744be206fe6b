// Stand-in for Minecraft's dedicated server with NeoForge's hooks: one level, its players, commands, config loading and ticks, written for ZenvaRa's build and tests.
package net.minecraft.server;

import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.permission.PermissionAPI;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();

    public MinecraftServer() {
        PermissionAPI.initializePermissionAPI();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    /** Loads the server configs from world/serverconfig, then announces the start. */
    public void start() {
        ModConfig.loadConfigs(ModConfig.Type.SERVER, FMLPaths.GAMEDIR.get().resolve("world").resolve("serverconfig"));
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
    }

    public void tickServer() {
        // Ticks only the overworld and posts only the Post event; Minecraft also ticks the nether
        // and the end, and NeoForge posts a Pre event first.
        for (ServerLevel level : getAllLevels()) {
            level.tick();
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return List.of(overworld);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }
}
