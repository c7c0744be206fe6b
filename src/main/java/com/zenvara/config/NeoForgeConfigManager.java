/*
 * Runs the one-time migration from the legacy zenvara-common.toml. It reads the spec values first.
 * Only when those still equal the defaults and the legacy file exists does it map the legacy
 * values, write them into the spec and delete the file.
 */
package com.zenvara.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.zenvara.Constants;
import com.zenvara.platform.Services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class NeoForgeConfigManager {
    /**
     * Resolved once at class load through the platform service.
     */
    private static final Path LEGACY_CONFIG_FILE = Services.PLATFORM.getConfigDirectory().resolve("zenvara-common.toml");

    private NeoForgeConfigManager() {
    }

    public static KissConfigData load() {
        KissConfigData current = NeoForgeKissConfig.toData();
        if (!Files.exists(LEGACY_CONFIG_FILE)) {
            return current;
        }
        // Record equals compares every component, so any single changed setting counts as custom
        // and blocks the migration.
        if (!current.equals(KissConfigData.defaults())) {
            Constants.LOG.info("Skipped legacy NeoForge configuration migration because the current configuration already contains custom values");
            return current;
        }

        // Deletion runs only after update returns, so a read, mapping or save failure reaches the
        // catch with the legacy file still in place.
        try {
            KissConfigData migrated = LegacyKissConfigMapper.mergeWithDefaults(readLegacyValues());
            NeoForgeKissConfig.update(migrated);
            deleteLegacyConfig();
            return migrated;
        } catch (Exception e) {
            Constants.LOG.warn(
                    "Failed to migrate legacy NeoForge configuration from {}; using the current configuration. "
                            + "The legacy file was left unchanged.",
                    LEGACY_CONFIG_FILE,
                    e
            );
            return current;
        }
    }

    private static Map<String, Object> readLegacyValues() {
        try (CommentedFileConfig config = CommentedFileConfig.builder(LEGACY_CONFIG_FILE).build()) {
            config.load();
            Map<String, Object> values = new HashMap<>();
            // Only top-level entries are copied, matching the flat keys LegacyKissConfigMapper
            // looks up; the result is an unmodifiable map.
            config.entrySet().forEach(entry -> values.put(entry.getKey(), entry.getRawValue()));
            return Map.copyOf(values);
        }
    }

    private static void deleteLegacyConfig() {
        try {
            Files.deleteIfExists(LEGACY_CONFIG_FILE);
            Constants.LOG.info("Removed legacy NeoForge configuration {}", LEGACY_CONFIG_FILE);
        } catch (IOException e) {
            Constants.LOG.warn("The current NeoForge configuration is ready, but the legacy file could not be removed: {}", LEGACY_CONFIG_FILE, e);
        }
    }
}
