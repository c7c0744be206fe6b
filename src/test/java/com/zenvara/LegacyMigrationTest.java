/*
 * Checks that on start, a legacy common TOML that uses old key names is carried into the per-world
 * server config. Its values land under the new keys, the legacy file is deleted, and the server
 * file is written with the migrated cooldown.
 */
package com.zenvara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvara.config.KissConfigs;
import com.zenvara.config.KissServerConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class LegacyMigrationTest {
    @Test
    void legacyCommonConfigMovesIntoTheServerConfig() throws Exception {
        TestServer.write("config/zenvara-common.toml",
                "commandCooldown = 25\nsneakTimeWindow = 60\nmaxViewAngleDegree = 45.0\nkissMessage = \"%s sent a kiss\"\n");
        TestServer.start();

        KissServerConfig cfg = KissConfigs.server();
        assertEquals(25, cfg.commandCooldownSeconds());
        // The old names map to new ones: commandCooldown to commandCooldownSeconds,
        // sneakTimeWindow to sneakTriggerWindowTicks, and maxViewAngleDegree to maxViewAngle.
        assertEquals(60, cfg.sneakTriggerWindowTicks());
        assertEquals(45.0, cfg.maxViewAngle());
        assertEquals("%s sent a kiss", cfg.kissMessage());
        assertFalse(Files.exists(TestServer.GAME_DIR.resolve("config/zenvara-common.toml")));
        Path serverConfig = TestServer.GAME_DIR.resolve("world/serverconfig/zenvara-server.toml");
        assertTrue(Files.readString(serverConfig).contains("commandCooldownSeconds = 25"));
    }
}
