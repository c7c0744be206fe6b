/*
 * One server with two players checks that kiss is registered, that ticks reach the mod, that the
 * server file wins over a legacy file, and how /kiss handles success, self-targets and the
 * cooldown. All tests share the server and the players, so message lists and Alice's cooldown
 * carry over between them. The test that disables the command has the highest order, so it runs
 * after the unordered ones.
 */
package com.zenvara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvara.config.KissConfigs;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NeoForgeServerTest {
    private static MinecraftServer server;
    private static ServerPlayer alice;
    private static ServerPlayer bob;

    @BeforeAll
    static void start() {
        TestServer.writeServerConfig("[kiss]\ncommandCooldownSeconds = 30\n");
        // The server file already sets the cooldown, so this legacy value of 5 must neither
        // override it nor be migrated away.
        TestServer.write("config/zenvara-common.toml", "commandCooldown = 5\n");
        server = TestServer.start();
        // Yaw -90 faces +x and yaw 90 faces -x, so Alice at x 0 and Bob at x 3 face each other
        // from 3 blocks apart.
        alice = TestServer.join(server, new ServerPlayer(server.overworld(), "Alice"), 0, -90);
        bob = TestServer.join(server, new ServerPlayer(server.overworld(), "Bob"), 3, 90);
    }

    @Test
    void startRegistersKissAndTicksReachTheMod() {
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("kiss"));
        server.overworld().sentParticles.clear();
        bob.setShiftKeyDown(true);
        server.tickServer();
        bob.setShiftKeyDown(false);
        assertEquals(1, server.overworld().sentParticles.size());
    }

    @Test
    void serverConfigFileIsReadAndLegacyFileLeftAloneBesideCustomValues() {
        assertEquals(30, KissConfigs.server().commandCooldownSeconds());
        assertTrue(Files.exists(TestServer.GAME_DIR.resolve("config/zenvara-common.toml")));
    }

    @Test
    void kissSelfKissAndCooldown() {
        ServerLevel level = server.overworld();
        level.sentParticles.clear();
        TestServer.run(server, alice, "/kiss Bob");
        assertEquals(List.of("Alice kissed you!"), bob.messages);
        assertEquals("You kissed Bob!", alice.messages.get(0));
        ServerLevel.SentParticles hearts = level.sentParticles.get(0);
        // An x of 3.0 is Bob's position, so the hearts appear over the target and not over the
        // sender.
        assertEquals(3.0, hearts.x());
        assertEquals(HeartParticleEffect.COMMAND.count(), hearts.count());

        TestServer.run(server, alice, "/kiss Alice");
        TestServer.run(server, alice, "/kiss Bob");
        // Neither failure reaches Bob or sends hearts. The wait reads 30 because the few
        // milliseconds that have passed round up to the full 30 seconds.
        assertEquals(List.of("You kissed Bob!", "You can't kiss yourself!", "Wait 30 seconds before kissing again!"), alice.messages);
        assertEquals(1, bob.messages.size());
        assertEquals(1, level.sentParticles.size());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void disabledCommandIsUnknown() {
        // Starting again rereads the file. With the command disabled, canUse hides the node, so
        // the input fails as an unknown command.
        TestServer.writeServerConfig("[kiss]\nenableKissCommand = false\n");
        server.start();
        TestServer.run(server, bob, "/kiss Alice");
        assertEquals("Unknown or incomplete command", bob.messages.get(bob.messages.size() - 1));
    }
}
