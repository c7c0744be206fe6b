/*
 * Turns the key-value map read from the older config layout into a KissConfigData, reading each
 * known legacy key and falling back to the baseline value when a key is missing or holds the wrong
 * type.
 */
package com.zenvara.config;

import java.util.Map;

public final class LegacyKissConfigMapper {
    private LegacyKissConfigMapper() {
    }

    /**
     * Several legacy keys differ from today's names (commandCooldown, sneakTimeWindow,
     * maxViewAngleDegree, mobTriggerRadius); preview radius, entity-particle toggle, heart height
     * and both lists have no legacy key and take the baseline. The record constructor then clamps
     * the result.
     */
    public static KissConfigData mergeWithDefaults(Map<?, ?> values) {
        KissConfigData defaults = KissConfigData.defaults();
        return new KissConfigData(
                booleanValue(values, "enableKissCommand", defaults.enableKissCommand()),
                intValue(values, "commandCooldown", defaults.commandCooldownSeconds()),
                stringValue(values, "kissMessage", defaults.kissMessage()),
                stringValue(values, "kissPromptMessage", defaults.kissPromptMessage()),
                stringValue(values, "selfKissErrorMessage", defaults.selfKissErrorMessage()),
                stringValue(values, "cooldownErrorMessage", defaults.cooldownErrorMessage()),
                intValue(values, "maxSneakParticles", defaults.maxSneakParticles()),
                intValue(values, "sneakParticleDecay", defaults.sneakParticleDecay()),
                intValue(values, "sneakTriggerCount", defaults.sneakTriggerCount()),
                intValue(values, "sneakTimeWindow", defaults.sneakTriggerWindowTicks()),
                defaults.sneakPreviewRadius(),
                doubleValue(values, "sneakTriggerRadius", defaults.sneakTriggerRadius()),
                doubleValue(values, "maxViewAngleDegree", defaults.maxViewAngle()),
                defaults.enableEntityParticles(),
                doubleValue(values, "mobTriggerRadius", defaults.entityParticleRadius()),
                defaults.heartParticleHeightOffset(),
                defaults.friendlyEntityTypes(),
                defaults.friendlyEntityTags()
        );
    }

    private static boolean booleanValue(Map<?, ?> values, String name, boolean defaultValue) {
        Object value = values.get(name);
        // A missing key gives null, which fails the instanceof test just as a wrong type does, so
        // a string "true" or "30" falls back to the default.
        return value instanceof Boolean booleanValue ? booleanValue : defaultValue;
    }

    private static int intValue(Map<?, ?> values, String name, int defaultValue) {
        Object value = values.get(name);
        // Any Number is accepted and intValue truncates: 12.9 becomes 12, and a legacy cooldown of
        // 900 later clamps to 600.
        return value instanceof Number number ? number.intValue() : defaultValue;
    }

    private static double doubleValue(Map<?, ?> values, String name, double defaultValue) {
        Object value = values.get(name);
        return value instanceof Number number ? number.doubleValue() : defaultValue;
    }

    private static String stringValue(Map<?, ?> values, String name, String defaultValue) {
        Object value = values.get(name);
        return value instanceof String stringValue ? stringValue : defaultValue;
    }
}
