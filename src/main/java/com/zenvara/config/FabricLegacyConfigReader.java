/*
 * Parses the file at the given path with SnakeYAML Engine and passes a map root to
 * LegacyKissConfigMapper.mergeWithDefaults, which fills in absent options.
 */
package com.zenvara.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.snakeyaml.engine.v2.api.Load;
import org.snakeyaml.engine.v2.api.LoadSettings;

/**
 * Reads the legacy Fabric configuration file with SnakeYAML Engine.
 */
final class FabricLegacyConfigReader {
    private FabricLegacyConfigReader() {
    }

    static KissConfigData load(Path path) throws IOException {
        Object loaded;
        // The try-with-resources block closes the stream before the root type is checked, so a
        // rejected file is not left open.
        try (InputStream input = Files.newInputStream(path)) {
            Load loader = new Load(LoadSettings.builder().build());
            loaded = loader.loadFromInputStream(input);
        }
        if (loaded instanceof Map<?, ?> values) {
            return LegacyKissConfigMapper.mergeWithDefaults(values);
        }
        // A list, scalar or null root ends here, and KissConfigManager catches this exception and
        // falls back to defaults.
        throw new IllegalArgumentException("Legacy configuration root must be an object");
    }
}
