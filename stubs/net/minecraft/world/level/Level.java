// Stand-in for Minecraft's Level, written for ZenvaRa's build and tests.
package net.minecraft.world.level;

public abstract class Level {
    protected long gameTime;

    public long getGameTime() {
        return gameTime;
    }
}
