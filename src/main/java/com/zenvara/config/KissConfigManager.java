package com.zenvara.config;

import com.zenvara.Constants;
import com.zenvara.platform.Services;

import de.exlll.configlib.YamlConfigurations;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Manages loading and configuration of the KISS Mod
 */
public class KissConfigManager {
    /**
     * The pattern has no colons, so it is valid in file names. It has one-second resolution: two
     * corruptions in the same second share a name, and REPLACE_EXISTING keeps only the later copy.
     */
    private static final DateTimeFormatter BACKUP_TIMESTAMP_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss");
    /**
     * These paths are resolved once, when the class loads, so the platform service must already
     * answer getConfigDirectory.
     */
    private static final Path CONFIG_DIR = Services.PLATFORM
            .getConfigDirectory().resolve("zenvara");
    private static final Path CONFIG_FILE = CONFIG_DIR.resolve("config.yml");
    /**
     * The legacy file sits in the config root, not in the zenvara subdirectory.
     */
    private static final Path LEGACY_CONFIG_FILE = Services.PLATFORM
            .getConfigDirectory().resolve("zenvara.json");
    private static final Path BACKUP_DIR = CONFIG_DIR.resolve("backups");

    /**
     * Load or create the configuration file. A missing YAML file is initialized
     * from the old Fabric zenvara.json on first boot. Existing YAML is merged
     * with current defaults, preserving user values and filling new options.
     */
    public static void loadConfig() {
        try {
            KissConfig config;
            if (!Files.exists(CONFIG_FILE)) {
                InitialConfig initial = loadLegacyConfigOrDefaults();
                config = initial.config();
                // The YAML is saved before the legacy file is deleted. If the save throws, the
                // legacy file survives and migration is retried on the next boot.
                saveConfig(config);
                if (initial.migrated()) {
                    deleteLegacyConfig();
                }
            } else {
                config = loadConfigWithValidation();
            }
            // This publishes only after a config was obtained. Any failure above throws instead
            // and leaves the current values unchanged.
            KissConfigs.update(toData(config));

        } catch (Exception e) {
            Constants.LOG.error("Failed to load configuration", e);
            throw new RuntimeException("Failed to load or create config file", e);
        }
    }

    /**
     * Convert a {@link KissConfig} into a {@link KissConfigData} snapshot.
     */
    private static KissConfigData toData(KissConfig config) {
        // Argument order must match the record's components. Neighbouring Strings, ints and
        // doubles would still compile if swapped.
        return new KissConfigData(
                config.enableKissCommand,
                config.commandCooldownSeconds,
                config.kissMessage,
                config.kissPromptMessage,
                config.selfKissErrorMessage,
                config.cooldownErrorMessage,
                config.maxSneakParticles,
                config.sneakParticleDecay,
                config.sneakTriggerCount,
                config.sneakTriggerWindowTicks,
                config.sneakPreviewRadius,
                config.sneakTriggerRadius,
                config.maxViewAngle,
                config.enableEntityParticles,
                config.entityParticleRadius,
                config.heartParticleHeightOffset,
                config.friendlyEntityTypes,
                config.friendlyEntityTags
        );
    }

    /**
     * Load and validate the configuration file
     * @return Validated configuration
     * @throws IOException If file cannot be read
     */
    private static KissConfig loadConfigWithValidation() throws IOException {
        KissConfig config;
        try {
            // This reads the file, fills options missing from it with defaults and writes the
            // result back.
            config = YamlConfigurations.update(CONFIG_FILE, KissConfig.class);
        } catch (Exception e) {
            Constants.LOG.error("Failed to parse configuration file: {}", e.getMessage());
            // Any parse failure replaces the user's file with defaults. The old contents survive
            // only in the backup.
            config = handleCorruptedConfig(e);
        }

        return config;
    }

    /**
     * migrated is true only when the legacy file was read successfully. It alone decides whether
     * that file is deleted.
     */
    private record InitialConfig(KissConfig config, boolean migrated) {}

    /**
     * Return the configuration from a legacy config without mutating or
     * deleting the legacy file. Missing options are filled from defaults.
     * Falls back to defaults when there is no legacy file or it cannot be read.
     */
    private static InitialConfig loadLegacyConfigOrDefaults() {
        if (!Files.exists(LEGACY_CONFIG_FILE)) {
            Constants.LOG.info("Creating default configuration file...");
            return new InitialConfig(new KissConfig(), false);
        }

        try {
            KissConfig migrated = KissConfig.fromData(
                    FabricLegacyConfigReader.load(LEGACY_CONFIG_FILE));
            return new InitialConfig(migrated, true);
        } catch (Exception exception) {
            // Leave the unreadable legacy file in place and fall back to defaults.
            Constants.LOG.warn("Failed to migrate legacy configuration from {}; using defaults. The legacy file was left unchanged.",
                    LEGACY_CONFIG_FILE, exception);
            return new InitialConfig(new KissConfig(), false);
        }
    }

    /**
     * This is called only after the new YAML was saved.
     */
    private static void deleteLegacyConfig() {
        try {
            Files.deleteIfExists(LEGACY_CONFIG_FILE);
            Constants.LOG.info("Migrated legacy configuration to {} and removed {}",
                    CONFIG_FILE, LEGACY_CONFIG_FILE);
        } catch (IOException exception) {
            // The YAML target has already been written at this point, so leaving
            // the duplicate legacy source is non-fatal.
            Constants.LOG.warn("Configuration migration succeeded, but the legacy file could not be removed: {}",
                    LEGACY_CONFIG_FILE, exception);
        }
    }

    /**
     * Back up a corrupted configuration file and reset it to defaults
     * @param originalException The exception that caused the corruption
     * @return Default configuration
     */
    private static KissConfig handleCorruptedConfig(Exception originalException)
        throws IOException {

        String timestamp = LocalDateTime.now().format(BACKUP_TIMESTAMP_FORMAT);
        Path backupPath = BACKUP_DIR.resolve("config_corrupted_" + timestamp + ".yml");

        // A failed backup is logged but not fatal. The reset below still overwrites the original
        // file.
        try {
            Files.createDirectories(BACKUP_DIR);
            Files.copy(CONFIG_FILE, backupPath, StandardCopyOption.REPLACE_EXISTING);
            Constants.LOG.info("Backed up corrupted configuration to: {}", backupPath);
        } catch (IOException e) {
            Constants.LOG.error("Failed to backup corrupted configuration", e);
        }

        return resetToDefault("Configuration file is corrupted: " + originalException.getMessage());
    }

    /**
     * Reset configuration to default values and save it
     * @param reason Reason for reset
     * @return Default configuration
     */
    private static KissConfig resetToDefault(String reason) {
        Constants.LOG.warn("Resetting configuration to defaults. Reason: {}", reason);

        KissConfig defaultConfig = new KissConfig();
        try {
            // This failure escapes as an unchecked exception and ends loading in loadConfig.
            Files.createDirectories(CONFIG_DIR);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create configuration directory", e);
        }
        YamlConfigurations.save(CONFIG_FILE, KissConfig.class, defaultConfig);

        Constants.LOG.info("Configuration has been reset to defaults and saved");

        return defaultConfig;
    }

    /**
     * Save configuration to file
     * @param config Configuration to save
     */
    private static void saveConfig(KissConfig config) {
        try {
            Files.createDirectories(CONFIG_DIR);
            YamlConfigurations.save(CONFIG_FILE, KissConfig.class, config);
            Constants.LOG.debug("Configuration saved successfully");
        } catch (Exception e) {
            Constants.LOG.error("Failed to save configuration", e);
            throw new RuntimeException("Failed to save configuration", e);
        }
    }
}
