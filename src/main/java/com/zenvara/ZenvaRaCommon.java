/*
 * Turns repeated crouching on the server into heart particle effects. init registers the tick and
 * command handlers through the platform services. On each tick, onServerTick drops state for
 * players no longer on the server, purges expired /kiss cooldowns, then runs handleSneak for every
 * player in the level. handleSneak keeps one SneakData per UUID in a shared static map. It counts
 * crouch presses inside a time window, shows preview particles until the configured count is
 * reached, then fires a stronger effect whose particle count follows a level that decays on
 * release.
 */
package com.zenvara;

import com.zenvara.config.KissConfigs;
import com.zenvara.config.KissServerConfig;
import com.zenvara.platform.Services;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class ZenvaRaCommon {

    /**
     * 玩家潜行状态数据类
     * 存储玩家潜行次数、时间和粒子等级
     *
     * 每个后续字段功能描述：
     * count - 连续潜行次数
     * - 距上次潜行超过窗口期时重置为 1
     * - 达到触发阈值后触发并清零
     *
     * lastTime - 上次潜行时间戳
     * - 用于判断两次潜行是否在窗口期内
     *
     * particleLevel - 当前特效强度
     * - 初始为 1，成功触发一次 +1（封顶 maxSneakParticles）
     * - 潜行持续期间不再自动增长
     * - 松开时线性衰减（每次 -sneakParticleDecay，最低 1）
     *
     * wasSneaking - 用于检测按下/松开边沿（边缘检测）
     * - 防止持续潜行期间被重复计数
     */
    private static class SneakData {
        int count = 0;             // 潜行次数累计
        long lastTime = -1;        // 上次潜行时间（-1 表示尚未记录）
        int particleLevel = 1;     // 当前特效等级 (1 ~ maxSneakParticles)
        boolean wasSneaking = false; // 上一 tick 是否处于潜行状态
    }

    /**
     * 玩家数据存储
     * key: 玩家UUID
     * value: SneakData
     */
    private static final Map<UUID, SneakData> playerSneakData = new HashMap<>();

    /**
     * 初始化KissMod
     */
    public static void init() {
        Constants.LOG.info("Hello from ZenvaRa Common init on {}! We are currently in a {} environment!",
                Services.PLATFORM.getPlatformName(), Services.PLATFORM.getEnvironmentName());

        // The mod's own ID is checked here, and the result only affects logging.
        if (Services.PLATFORM.isModLoaded("zenvara")) {
            Constants.LOG.info("ZenvaRa is loaded!");
        }

        // 注册服务端 tick 和命令处理器
        Services.KISS_EVENT.registerServerTickHandler();
        Services.KISS_EVENT.registerCommandHandler();
    }

    /**
     * 每tick调用：清理离线玩家状态，并处理每个玩家的潜行动作。
     */
    public static void onServerTick(ServerLevel level) {
        // Stale entries are removed before the loop, so each tick starts without state for players
        // who have logged out.
        removeOfflinePlayerState(level);

        // Only players in the given level are handled here. The cleanup above checks the
        // server-wide player list, so players standing in other levels keep their state.
        for (ServerPlayer player : level.players()) {
            handleSneak(player, level);
        }
    }

    /**
     * 清理离线玩家的内存数据、过期的 /kiss 冷却
     */
    private static void removeOfflinePlayerState(ServerLevel level) {
        // 清理已离线玩家的数据
        playerSneakData.keySet().removeIf(uuid ->
            level.getServer().getPlayerList().getPlayer(uuid) == null
        );
        // Cooldowns are purged against the current config snapshot, so a changed cooldown length
        // applies on the next tick.
        KissCommand.purgeExpiredCooldowns(KissConfigs.server());
    }

    /**
     * 处理玩家潜行动作
     */
    private static void handleSneak(ServerPlayer player, ServerLevel level) {
        // 检查玩家是否排除
        if (KissUtils.isExcludedPlayer(player) || !Services.PLATFORM.hasPermission(player, "trigger")) {
            // 排除的玩家：清理其数据，然后直接返回
            playerSneakData.remove(player.getUUID());
            // Dropping the entry means that a player who later becomes eligible starts again with
            // count 0 and particle level 1.
            return;
        }

        KissServerConfig cfg = KissConfigs.server();

        UUID uuid = player.getUUID();
        // A new entry is created the first time a player is seen, or after a removal for exclusion
        // or logout.
        SneakData data = playerSneakData.computeIfAbsent(uuid, u -> new SneakData());

        // The crouching state is compared with wasSneaking, so only the tick where crouching
        // starts counts as a press.
        boolean isSneaking = player.isCrouching();

        // 潜行按下事件
        if (isSneaking && !data.wasSneaking) {
            long now = level.getGameTime();
            // Delta is measured in game ticks and means nothing while lastTime is -1, which is why
            // lastTime < 0 is tested first. With a window of 20, presses at ticks 100 and 115 give
            // a delta of 15, so count becomes 2. A press at tick 140 gives a delta of 25, so count
            // restarts at 1.
            long delta = now - data.lastTime;

            // 计算潜行次数
            // 在配置的窗口期内连续潜行才累加，否则重置
            data.count = (data.lastTime < 0 || delta > cfg.sneakTriggerWindowTicks()) ? 1 : data.count + 1;
            data.lastTime = now;

            // 检查附近是否有友好实体
            List<LivingEntity> friendlyEntities = cfg.enableEntityParticles()
                ? KissUtils.getFriendlyEntitiesNearby(player, level, cfg.entityParticleRadius())
                : List.of();
            // When entity particles are disabled the list is empty, so only visible players can
            // cause a trigger or a preview.
            boolean hasFriendlyEntities = !friendlyEntities.isEmpty();

            // 达到触发次数
            if (data.count >= cfg.sneakTriggerCount()) {
                // The trigger uses sneakTriggerRadius, while the preview branch below uses
                // sneakPreviewRadius.
                boolean hasPlayers = KissUtils.hasVisibleNearbyPlayers(
                    player, level, cfg.sneakTriggerRadius(), cfg.maxViewAngle());

                // 只要有玩家或友好实体在范围内，就触发
                if (hasPlayers || hasFriendlyEntities) {
                    // 增加粒子等级，最高 maxSneakParticles
                    data.particleLevel = Math.min(cfg.maxSneakParticles(), data.particleLevel + 1);
                    if (hasPlayers && data.particleLevel > 0) {
                        // The particle count equals the level, with the offset and speed taken
                        // from COMMAND. Starting at level 1, the first trigger shows 2 hearts, as
                        // long as maxSneakParticles is at least 2.
                        KissUtils.spawnHeartParticles(level, player, HeartParticleEffect.playerTrigger(data.particleLevel));
                    }
                    // 对友好实体也生成心形粒子（即使没有玩家也触发）
                    spawnFriendlyEntityHeartParticles(friendlyEntities, HeartParticleEffect.FRIENDLY_TRIGGER);
                }

                // The count is cleared even if nothing was in range, so a failed trigger still
                // uses up the presses.
                data.count = 0; // 清零重新计数
            } else {
                // 未达到触发次数 → 潜行预览粒子
                boolean hasPlayers = KissUtils.hasVisibleNearbyPlayers(
                    player, level, cfg.sneakPreviewRadius(), cfg.maxViewAngle());

                // 有玩家或友好实体时，才生成潜行预览粒子
                if (hasPlayers || hasFriendlyEntities) {
                    if (hasPlayers) {
                        KissUtils.spawnHeartParticles(level, player, HeartParticleEffect.SNEAK_PREVIEW);
                    }
                    // Friendly entities get the same light preview effect, even when no player is
                    // visible.
                    spawnFriendlyEntityHeartParticles(friendlyEntities, HeartParticleEffect.SNEAK_PREVIEW);
                }
            }
        }

        // 潜行松开事件
        if (!isSneaking && data.wasSneaking) {
            // 松开时线性减少粒子等级
            // Level 5 with decay 2 becomes 3, and level 2 becomes 1. It never drops below 1.
            data.particleLevel = Math.max(1, data.particleLevel - cfg.sneakParticleDecay());
        }

        // 更新潜行状态
        data.wasSneaking = isSneaking;
    }

    /**
     * 在实体上生成心形粒子。
     */
    private static void spawnFriendlyEntityHeartParticles(List<LivingEntity> entities, HeartParticleEffect effect) {
        for (LivingEntity entity : entities) {
            // Each entity's own level is used rather than the player's.
            KissUtils.spawnHeartParticles(entity.level(), entity, effect);
        }
    }
}
