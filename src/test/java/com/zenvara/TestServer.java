/*
 * Tests write config files with write or writeServerConfig before calling start, because the
 * server reads them when it starts; the tests also call start on an existing server to make it
 * read them again. run sends a prefixed command through the server's commands as the given player.
 */
package com.zenvara;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

/**
 * Test helper: a temporary game folder per test JVM, the mod constructed once as NeoForge does,
 * and stand-in servers started on it.
 */
final class TestServer {
    /**
     * Set when the class loads, so fml.gameDir points at this folder before any server starts.
     */
    static final Path GAME_DIR = createGameDir();
    private static boolean modConstructed;

    private TestServer() {
    }

    private static Path createGameDir() {
        try {
            Path dir = Files.createTempDirectory("zenvara-game");
            System.setProperty("fml.gameDir", dir.toString());
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void write(String file, String text) {
        try {
            Files.createDirectories(GAME_DIR.resolve(file).getParent());
            Files.writeString(GAME_DIR.resolve(file), text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void writeServerConfig(String toml) {
        write("world/serverconfig/zenvara-server.toml", toml);
    }

    static MinecraftServer start() {
        // The mod is constructed at most once per JVM, so every server started here shares one mod
        // instance and its static state, such as the kiss cooldowns.
        if (!modConstructed) {
            new ZenvaRa(new ModContainer(Constants.MOD_ID), BusBuilder.builder().build());
            modConstructed = true;
        }
        MinecraftServer server = new MinecraftServer();
        server.start();
        return server;
    }

    /** Logs a player in at (x, 64, 0) with the given yaw. */
    static <P extends ServerPlayer> P join(MinecraftServer server, P player, double x, float yRot) {
        player.absMoveTo(x, 64, 0, yRot, 0);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    static void run(MinecraftServer server, ServerPlayer player, String command) {
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }
}
