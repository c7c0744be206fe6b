/*
 * Checks the YAML config lifecycle. A missing file is created with defaults, a legacy zenvara.json
 * is migrated and deleted, and an unparsable file is backed up and replaced with defaults. Before
 * each test, clearConfig deletes config.yml and resets the live values, so no test sees another
 * test's file or settings.
 */
package com.zenvara.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KissConfigManagerTest {
    /**
     * Static, so the whole class shares one folder. Only config.yml is cleared between tests, so
     * other files, such as backups, persist.
     */
    @TempDir
    static Path gameDir;
    private Path configDir;

    @BeforeEach
    void clearConfig() throws Exception {
        System.setProperty("fml.gameDir", gameDir.toString());
        configDir = gameDir.resolve("config");
        Files.createDirectories(configDir.resolve("zenvara"));
        Files.deleteIfExists(configDir.resolve("zenvara/config.yml"));
        KissConfigs.update(KissConfigData.defaults());
    }

    @Test
    void createsDefaults() {
        KissConfigManager.loadConfig();
        assertTrue(Files.exists(configDir.resolve("zenvara/config.yml")));
        assertEquals(KissConfigData.defaults(), KissConfigs.server());
    }

    @Test
    void migratesAndRemovesTheLegacyJson() throws Exception {
        Files.writeString(configDir.resolve("zenvara.json"), "{\"commandCooldown\": 42, \"kissMessage\": \"hey %s\"}");
        KissConfigManager.loadConfig();
        assertFalse(Files.exists(configDir.resolve("zenvara.json")));
        assertEquals(42, KissConfigs.server().commandCooldownSeconds());
        assertEquals("hey %s", KissConfigs.server().kissMessage());
        assertTrue(Files.readString(configDir.resolve("zenvara/config.yml")).contains("commandCooldownSeconds: 42"));
    }

    @Test
    void backsUpAndResetsACorruptedFile() throws Exception {
        String corrupted = "commandCooldownSeconds: [unclosed\n";
        Files.writeString(configDir.resolve("zenvara/config.yml"), corrupted);
        KissConfigManager.loadConfig();
        assertEquals(KissConfigData.defaults(), KissConfigs.server());
        // The rewritten file shows the default cooldown of 10, and the single backup holds the
        // corrupted text exactly.
        assertTrue(Files.readString(configDir.resolve("zenvara/config.yml")).contains("commandCooldownSeconds: 10"));
        List<Path> backups;
        try (Stream<Path> files = Files.list(configDir.resolve("zenvara/backups"))) {
            backups = files.toList();
        }
        assertEquals(1, backups.size());
        assertEquals(corrupted, Files.readString(backups.get(0)));
    }
}
