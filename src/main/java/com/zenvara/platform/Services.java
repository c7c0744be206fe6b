/*
 * PLATFORM and then KISS_EVENT are resolved during class initialisation. Each takes the first
 * provider that ServiceLoader returns through the loader of Services, and is logged at debug
 * level.
 */
package com.zenvara.platform;

import com.zenvara.Constants;
import com.zenvara.platform.services.IKissEventHelper;
import com.zenvara.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Loader-specific services, each found once through the META-INF/services files of the jar.
 */
public final class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IKissEventHelper KISS_EVENT = load(IKissEventHelper.class);

    private Services() {
    }

    private static <T> T load(Class<T> type) {
        // With no provider this throws during class initialisation, so the first use of Services
        // fails instead of seeing a null helper.
        T service = ServiceLoader.load(type, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + type.getName()
                        + " is listed in META-INF/services"));
        Constants.LOG.debug("Loaded {} for service {}", service, type);
        return service;
    }
}
