// Stand-in for Minecraft's ServerLevel: its players, its other entities, game time and sent particles, written for ZenvaRa's build and tests.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerLevel extends Level {
    private static final Logger LOG = LoggerFactory.getLogger("ServerLevel");

    /** One sendParticles call, kept so that a run and a test can read what was sent. */
    public record SentParticles(ParticleOptions type, double x, double y, double z, int count,
                                double xDist, double yDist, double zDist, double speed) {
    }

    public final List<SentParticles> sentParticles = new ArrayList<>();
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public Iterable<Entity> getAllEntities() {
        return entities;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof ServerPlayer player) {
            players.add(player);
        }
        // Always true here, with no duplicate-UUID check; Minecraft returns false when the entity
        // cannot be added.
        return true;
    }

    public void tick() {
        gameTime++;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        SentParticles sent = new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed);
        sentParticles.add(sent);
        LOG.info("[tick {}] particles {}", gameTime, sent);
        // Returns count, not the number of players reached as Minecraft does; no player is sent
        // anything.
        return count;
    }
}
