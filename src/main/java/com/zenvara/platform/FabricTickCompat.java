package com.zenvara.platform;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

/**
 * Registers a server level tick handler with Fabric's end-of-level tick event.
 */
final class FabricTickCompat {
    private FabricTickCompat() {
    }

    static void register(Consumer<ServerLevel> handler) {
        // The cast makes Fabric's EndLevelTick the target, so the handler runs after each level's
        // tick.
        ServerTickEvents.END_LEVEL_TICK.register((ServerTickEvents.EndLevelTick) handler::accept);
    }
}
