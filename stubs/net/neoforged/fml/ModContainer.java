// Stand-in for FML's ModContainer, written for ZenvaRa's build and tests.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
        // Constructing any container marks its id loaded here; in FML, the loader fills ModList
        // from discovered mods.
        ModList.get().add(modId);
    }

    public String getModId() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        ModConfig.track(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml"));
    }
}
