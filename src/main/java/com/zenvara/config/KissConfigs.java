/*
 * Holds the active snapshot; the volatile field makes an update swap visible to server() on any
 * thread.
 */
package com.zenvara.config;

public final class KissConfigs {
    private static volatile KissConfigData SERVER = KissConfigData.defaults();

    private KissConfigs() {
    }

    public static void update(KissConfigData data) {
        SERVER = data;
    }

    public static KissServerConfig server() {
        return SERVER;
    }
}
