/*
 * Checks the sneak hearts on fresh servers. Quick crouches while facing a player send growing
 * heart bursts, which stand-ups lower, and a nearby cow also gets hearts. An unseen, distant, fake
 * or spectating player, or crouches spaced too far apart, trigger nothing. The hearts helper picks
 * bursts by exact x and z, so entities here never share a position.
 */
package com.zenvara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvara.platform.EntityTagCompat;

import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.util.FakePlayer;

import org.junit.jupiter.api.Test;

class SneakHeartsTest {
    /** Crouches and stands up `times` times, `gap` ticks apart. */
    private static void crouch(MinecraftServer server, ServerPlayer player, int times, int gap) {
        for (int i = 0; i < times; i++) {
            player.setShiftKeyDown(true);
            server.tickServer();
            player.setShiftKeyDown(false);
            for (int tick = 0; tick < gap; tick++) {
                server.tickServer();
            }
        }
    }

    /** The counts of the hearts sent over the entity, in order. */
    private static List<Integer> hearts(Entity entity) {
        return ((ServerLevel) entity.level()).sentParticles.stream()
                .filter(sent -> sent.x() == entity.getX() && sent.z() == entity.getZ())
                .map(ServerLevel.SentParticles::count).toList();
    }

    @Test
    void crouchesFacingAPlayerGrowHeartsAndStandingUpLowersThem() {
        TestServer.writeServerConfig("[sneak]\nsneakParticleDecay = 0\n");
        MinecraftServer server = TestServer.start();
        ServerPlayer alice = TestServer.join(server, new ServerPlayer(server.overworld(), "Alice"), 0, -90);
        TestServer.join(server, new ServerPlayer(server.overworld(), "Bob"), 3, 90);
        LivingEntity cow = new LivingEntity(EntityType.COW, server.overworld());
        cow.absMoveTo(1.5, 64, 2, 0, 0);
        server.overworld().addFreshEntity(cow);

        crouch(server, alice, 9, 1);
        // Every third quick crouch sends a burst one larger than the previous trigger (2, 3, 4),
        // and the other crouches send 1. With decay 0, stand-ups never lower the level.
        assertEquals(List.of(1, 1, 2, 1, 1, 3, 1, 1, 4), hearts(alice));
        // The cow, which is nearby and friendly under the default settings, gets 2 on each trigger
        // instead of growing along with Alice.
        assertEquals(List.of(1, 1, 2, 1, 1, 2, 1, 1, 2), hearts(cow));
        // The first burst sits at the feet height of 64, plus the 1.8 bounding-box height, plus
        // the 0.35 offset.
        assertEquals(64 + 1.8 + 0.35, server.overworld().sentParticles.get(0).y(), 1e-6);

        // From level 4, each stand-up at decay 1 takes one off: 3, 2, then the trigger raises it to 3.
        TestServer.writeServerConfig("[sneak]\nsneakParticleDecay = 1\n");
        server.start();
        crouch(server, alice, 3, 1);
        // subList(9, 12) skips the nine bursts from the first round, which stay in the level's
        // list across the restart.
        assertEquals(List.of(1, 1, 3), hearts(alice).subList(9, 12));
    }

    @Test
    void noHeartsWithoutAVisibleEligiblePlayer() {
        TestServer.writeServerConfig("");
        // Each case gets a new server with a sneaker facing +x. The other player breaks one rule
        // each: they stand behind at x -3, stand far at x 20, are fake, or are a spectator.
        for (String other : List.of("Behind", "Far", "Fake", "Ghost")) {
            MinecraftServer server = TestServer.start();
            ServerPlayer sneaker = TestServer.join(server, new ServerPlayer(server.overworld(), "By" + other), 0, -90);
            ServerPlayer target = other.equals("Fake") ? new FakePlayer(server.overworld(), other) : new ServerPlayer(server.overworld(), other);
            target.setSpectator(other.equals("Ghost"));
            TestServer.join(server, target, other.equals("Behind") ? -3 : other.equals("Far") ? 20 : 3, 90);
            crouch(server, sneaker, 3, 1);
            assertEquals(List.of(), server.overworld().sentParticles, other);
        }
    }

    @Test
    void crouchesSlowerThanTheWindowNeverTrigger() {
        TestServer.writeServerConfig("");
        MinecraftServer server = TestServer.start();
        ServerPlayer slow = TestServer.join(server, new ServerPlayer(server.overworld(), "Slow"), 0, -90);
        TestServer.join(server, new ServerPlayer(server.overworld(), "Watcher"), 3, 90);
        // With a 41-tick gap plus the crouch tick, consecutive crouches fall outside the trigger
        // window, so every burst stays 1.
        crouch(server, slow, 6, 41);
        assertEquals(List.of(1, 1, 1, 1, 1, 1), hearts(slow));
    }

    @Test
    void entityTagsMatchWithOrWithoutHash() {
        // Binds the tag directly on the cow's registry holder, with no server. A leading # is
        // optional, a bare path resolves to a different tag, and an id that cannot be parsed
        // matches nothing.
        EntityType.COW.builtInRegistryHolder().bindTags(Set.of(TagKey.create(Registries.ENTITY_TYPE, Identifier.tryParse("zenvara:cuddly"))));
        assertTrue(EntityTagCompat.is(EntityType.COW, "#zenvara:cuddly"));
        assertTrue(EntityTagCompat.is(EntityType.COW, "zenvara:cuddly"));
        assertFalse(EntityTagCompat.is(EntityType.COW, "cuddly"));
        assertFalse(EntityTagCompat.is(EntityType.COW, "#Zenvara:Cuddly!"));
        assertFalse(EntityTagCompat.is(EntityType.PLAYER, "#zenvara:cuddly"));
    }
}
