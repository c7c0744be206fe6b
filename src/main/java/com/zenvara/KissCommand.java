/*
 * A player may kiss only another player, and only after the configured cooldown since their last
 * successful kiss has passed. canUse is tested whenever the node is used, so the enable switch and
 * the permission take effect without registering the command again. LAST_KISS is shared by kiss,
 * remainingMillis and purgeExpiredCooldowns, and only a successful kiss writes to it, after the
 * messages and hearts are sent.
 */
package com.zenvara;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.zenvara.config.KissConfigs;
import com.zenvara.config.KissServerConfig;
import com.zenvara.platform.Services;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /kiss &lt;player&gt;: sends both players a message and shows hearts over the target.
 */
public final class KissCommand {
    /**
     * Wall-clock time in milliseconds of each sender's last kiss, by sender UUID.
     */
    private static final Map<UUID, Long> LAST_KISS = new ConcurrentHashMap<>();

    private KissCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Checked on use: commands are registered before the server config is read.
        dispatcher.register(Commands.literal("kiss")
                .requires(KissCommand::canUse)
                .then(Commands.argument("player", EntityArgument.player())
                        .executes(context -> kiss(context.getSource(), EntityArgument.getPlayer(context, "player")))));
    }

    /**
     * Returns false for sources that are not players and whenever enableKissCommand is off; the
     * permission lookup runs only after both of those checks pass.
     */
    private static boolean canUse(CommandSourceStack source) {
        ServerPlayer player = source.getPlayer();
        return KissConfigs.server().enableKissCommand() && player != null
                && Services.PLATFORM.hasPermission(player, "command");
    }

    private static int kiss(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        KissServerConfig cfg = KissConfigs.server();
        ServerPlayer sender = source.getPlayerOrException();
        if (sender.getUUID().equals(target.getUUID())) {
            source.sendFailure(Component.literal(cfg.selfKissErrorMessage()));
            return 0;
        }

        long now = System.currentTimeMillis();
        long remaining = remainingMillis(sender.getUUID(), cfg, now);
        if (remaining > 0) {
            // Rounds up to whole seconds: 1 ms left gives (1 + 999) / 1000 = 1 and 30000 ms gives
            // 30, so a wait that is still pending never reads 0.
            long secondsLeft = (remaining + 999) / 1000;
            source.sendFailure(Component.literal(String.format(cfg.cooldownErrorMessage(), secondsLeft)));
            return 0;
        }

        target.sendSystemMessage(Component.literal(String.format(cfg.kissMessage(), sender.getName().getString())));
        source.sendSuccess(() -> Component.literal(String.format(cfg.kissPromptMessage(), target.getName().getString())), false);
        KissUtils.spawnHeartParticles(target.level(), target, HeartParticleEffect.COMMAND);
        LAST_KISS.put(sender.getUUID(), now);
        return Command.SINGLE_SUCCESS;
    }

    private static long remainingMillis(UUID sender, KissServerConfig cfg, long now) {
        Long last = LAST_KISS.get(sender);
        // Reads the cooldown setting at check time, so a change also applies to earlier kisses.
        // For example, a kiss at 10000 ms with a 30 s cooldown leaves 10000 + 30000 - 25000 =
        // 15000 ms at 25000 ms. A sender with no entry gets 0.
        return last == null ? 0 : last + cfg.commandCooldownSeconds() * 1000L - now;
    }

    /**
     * Drops every cooldown that has run out under the current setting.
     */
    public static void purgeExpiredCooldowns(KissServerConfig cfg) {
        long now = System.currentTimeMillis();
        // One timestamp serves the whole pass, and entries at zero or below are dropped; these are
        // the same senders that kiss would let through now.
        LAST_KISS.keySet().removeIf(sender -> remainingMillis(sender, cfg, now) <= 0);
    }
}
