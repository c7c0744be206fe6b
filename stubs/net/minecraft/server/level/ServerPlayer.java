// Stand-in for Minecraft's ServerPlayer: an offline-mode player that records the messages it gets, written for ZenvaRa's build and tests.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerPlayer extends LivingEntity {
    private static final Logger LOG = LoggerFactory.getLogger("Chat");

    public final List<String> messages = new ArrayList<>();
    private final String name;
    private boolean spectator;

    public ServerPlayer(ServerLevel level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public Component getName() {
        return Component.literal(name);
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    @Override
    public boolean isSpectator() {
        // A plain flag here; Minecraft derives it from the player's game mode.
        return spectator;
    }

    public void sendSystemMessage(Component message) {
        // Kept in messages and logged instead of being sent to a client.
        messages.add(message.getString());
        LOG.info("to {}: {}", name, message.getString());
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this);
    }
}
