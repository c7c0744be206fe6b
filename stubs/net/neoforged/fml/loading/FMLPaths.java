// Stand-in for FML's paths: the game folder is the working folder unless -Dfml.gameDir names another.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Path.of(System.getProperty("fml.gameDir", "")).toAbsolutePath().resolve(relative);
    }
}
