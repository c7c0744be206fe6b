// Stand-in for FML's ModConfig and its tracker, written for ZenvaRa's build and tests.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    private static final List<ModConfig> CONFIGS = new ArrayList<>();

    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    public static void track(ModConfig config) {
        CONFIGS.add(config);
    }

    /** Loads every registered config of the type from its file in the folder. */
    public static void loadConfigs(Type type, Path folder) {
        for (ModConfig config : CONFIGS) {
            if (config.type == type) {
                config.spec.load(folder.resolve(config.fileName));
            }
        }
    }
}
