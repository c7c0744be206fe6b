/*
 * Each post-tick event passes its server to the handler. Every register call adds another
 * listener, so two calls run the handler twice per tick.
 */
package com.zenvara.platform;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Registers a server tick handler with NeoForge's end-of-tick event.
 */
final class NeoForgeTickCompat {
    private NeoForgeTickCompat() {
    }

    static void register(Consumer<MinecraftServer> handler) {
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> handler.accept(event.getServer()));
    }
}
