package com.zenvara;

import com.zenvara.config.KissConfigs;
import com.zenvara.config.KissServerConfig;
import com.zenvara.platform.EntityTagCompat;
import com.zenvara.platform.Services;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shared checks and effects of the sneak hearts and the /kiss command.
 */
public final class KissUtils {
    private KissUtils() {
    }

    /**
     * Fake players and spectators neither trigger nor receive hearts.
     */
    public static boolean isExcludedPlayer(ServerPlayer player) {
        return Services.PLATFORM.isFakePlayer(player) || player.isSpectator();
    }

    /**
     * Living entities of the level within radius of the player whose type id is listed in
     * friendlyEntityTypes or whose type carries one of friendlyEntityTags.
     */
    public static List<LivingEntity> getFriendlyEntitiesNearby(ServerPlayer player, ServerLevel level, double radius) {
        KissServerConfig cfg = KissConfigs.server();
        List<LivingEntity> friendly = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof LivingEntity living && living != player
                    && living.distanceTo(player) <= radius && isFriendly(living.getType(), cfg)) {
                friendly.add(living);
            }
        }
        return friendly;
    }

    private static boolean isFriendly(EntityType<?> type, KissServerConfig cfg) {
        return cfg.friendlyEntityTypes().contains(EntityType.getKey(type).toString())
                || cfg.friendlyEntityTags().stream().anyMatch(tag -> EntityTagCompat.is(type, tag));
    }

    /**
     * True when another player of the level who is not excluded stands within radius and no more
     * than maxViewAngle degrees from the player's look direction.
     */
    public static boolean hasVisibleNearbyPlayers(ServerPlayer player, ServerLevel level, double radius, double maxViewAngle) {
        Vec3 look = player.getLookAngle();
        for (ServerPlayer other : level.players()) {
            if (other == player || isExcludedPlayer(other) || player.distanceTo(other) > radius) {
                continue;
            }
            Vec3 toOther = other.position().subtract(player.position());
            double cos = look.dot(toOther) / (look.length() * toOther.length());
            if (Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, cos)))) <= maxViewAngle) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends heart particles above the entity's bounding box; only a server level sends them.
     */
    public static void spawnHeartParticles(Level level, Entity entity, HeartParticleEffect effect) {
        if (level instanceof ServerLevel serverLevel) {
            double y = entity.getY() + entity.getBbHeight() + KissConfigs.server().heartParticleHeightOffset();
            serverLevel.sendParticles(ParticleTypes.HEART, entity.getX(), y, entity.getZ(),
                    effect.count(), effect.offset(), effect.offset(), effect.offset(), effect.speed());
        }
    }
}
