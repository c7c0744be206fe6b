/*
 * Reports a development environment whenever the current FML loader is not in production.
 */
package com.zenvara.platform;

import net.neoforged.fml.loading.FMLLoader;

final class NeoForgeLoaderCompat {

    private NeoForgeLoaderCompat() {
    }

    static boolean isDevelopmentEnvironment() {
        return !FMLLoader.getCurrent().isProduction();
    }
}
