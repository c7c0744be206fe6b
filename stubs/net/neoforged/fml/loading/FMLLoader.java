// Stand-in for FML's loader: a production run unless -Dfml.production=false.
package net.neoforged.fml.loading;

public final class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    public boolean isProduction() {
        return Boolean.parseBoolean(System.getProperty("fml.production", "true"));
    }
}
