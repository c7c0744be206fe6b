/*
 * Immutable server configuration snapshot whose compact constructor normalizes its incoming
 * values, so the spec values, the legacy map and the constants all yield the same checked shape.
 * Integers are clamped to bounds from KissConfigDefaults. Doubles are clamped too, with non-finite
 * values replaced by defaults. Null strings and null lists fall back to defaults, and list entries
 * are trimmed and deduplicated. The list accessors hand out unmodifiable lists, and defaults()
 * builds the baseline that other classes compare against and fall back to.
 */
package com.zenvara.config;

import java.util.List;

import static com.zenvara.config.KissConfigDefaults.*;

public record KissConfigData(
        boolean enableKissCommand,
        int commandCooldownSeconds,
        String kissMessage,
        String kissPromptMessage,
        String selfKissErrorMessage,
        String cooldownErrorMessage,
        int maxSneakParticles,
        int sneakParticleDecay,
        int sneakTriggerCount,
        int sneakTriggerWindowTicks,
        double sneakPreviewRadius,
        double sneakTriggerRadius,
        double maxViewAngle,
        boolean enableEntityParticles,
        double entityParticleRadius,
        double heartParticleHeightOffset,
        List<String> friendlyEntityTypes,
        List<String> friendlyEntityTags
) implements KissServerConfig {
    public KissConfigData {
        // Out-of-range input is clamped, not rejected: a cooldown of 900 becomes 600 and -5
        // becomes 0, so out-of-range input never throws.
        commandCooldownSeconds = clamp(commandCooldownSeconds, MIN_COMMAND_COOLDOWN_SECONDS, MAX_COMMAND_COOLDOWN_SECONDS);
        // Only null falls back to the default; an empty or blank message is kept as given.
        kissMessage = valueOrDefault(kissMessage, KISS_MESSAGE);
        kissPromptMessage = valueOrDefault(kissPromptMessage, KISS_PROMPT_MESSAGE);
        selfKissErrorMessage = valueOrDefault(selfKissErrorMessage, SELF_KISS_ERROR_MESSAGE);
        cooldownErrorMessage = valueOrDefault(cooldownErrorMessage, COOLDOWN_ERROR_MESSAGE);
        maxSneakParticles = clamp(maxSneakParticles, MIN_SNEAK_PARTICLES, MAX_SNEAK_PARTICLES_LIMIT);
        sneakParticleDecay = clamp(sneakParticleDecay, MIN_SNEAK_PARTICLE_DECAY, MAX_SNEAK_PARTICLE_DECAY);
        sneakTriggerCount = clamp(sneakTriggerCount, MIN_SNEAK_TRIGGER_COUNT, MAX_SNEAK_TRIGGER_COUNT);
        sneakTriggerWindowTicks = clamp(sneakTriggerWindowTicks, MIN_SNEAK_TRIGGER_WINDOW_TICKS, MAX_SNEAK_TRIGGER_WINDOW_TICKS);
        // The double clamp checks finiteness first because Math.min and Math.max pass NaN through;
        // NaN or infinity here yields 6.0, while 100.0 yields 64.0.
        sneakPreviewRadius = clamp(sneakPreviewRadius, MIN_SNEAK_PREVIEW_RADIUS, MAX_SNEAK_PREVIEW_RADIUS, SNEAK_PREVIEW_RADIUS);
        sneakTriggerRadius = clamp(sneakTriggerRadius, MIN_SNEAK_TRIGGER_RADIUS, MAX_SNEAK_TRIGGER_RADIUS, SNEAK_TRIGGER_RADIUS);
        maxViewAngle = clamp(maxViewAngle, MIN_VIEW_ANGLE, MAX_VIEW_ANGLE_LIMIT, MAX_VIEW_ANGLE);
        entityParticleRadius = clamp(entityParticleRadius, MIN_ENTITY_PARTICLE_RADIUS, MAX_ENTITY_PARTICLE_RADIUS, ENTITY_PARTICLE_RADIUS);
        heartParticleHeightOffset = clamp(
                heartParticleHeightOffset,
                MIN_HEART_PARTICLE_HEIGHT_OFFSET,
                MAX_HEART_PARTICLE_HEIGHT_OFFSET,
                HEART_PARTICLE_HEIGHT_OFFSET
        );
        // A null list takes the default; otherwise null and blank entries are dropped and the rest
        // trimmed before distinct, so [" minecraft:cow", "minecraft:cow", ""] becomes
        // ["minecraft:cow"].
        friendlyEntityTypes = copyEntries(friendlyEntityTypes, FRIENDLY_ENTITY_TYPES);
        friendlyEntityTags = copyEntries(friendlyEntityTags, FRIENDLY_ENTITY_TAGS);
    }

    private static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    private static double clamp(double value, double minimum, double maximum, double defaultValue) {
        if (!Double.isFinite(value)) {
            return defaultValue;
        }
        return Math.max(minimum, Math.min(maximum, value));
    }

    private static String valueOrDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    private static List<String> copyEntries(List<String> entries, List<String> defaults) {
        if (entries == null) {
            return defaults;
        }
        return entries.stream()
                .filter(entry -> entry != null && !entry.isBlank())
                .map(String::trim)
                .distinct()
                .toList();
    }

    /**
     * Overrides the generated accessor so callers get an unmodifiable list from List.copyOf rather
     * than the stored field itself.
     */
    @Override
    public List<String> friendlyEntityTypes() {
        return List.copyOf(friendlyEntityTypes);
    }

    @Override
    public List<String> friendlyEntityTags() {
        return List.copyOf(friendlyEntityTags);
    }

    /**
     * Passes the constants through the constructor, so the baseline gets the same normalization as
     * loaded data and equals comparisons against it line up field by field.
     */
    public static KissConfigData defaults() {
        return new KissConfigData(
                ENABLE_KISS_COMMAND,
                COMMAND_COOLDOWN_SECONDS,
                KISS_MESSAGE,
                KISS_PROMPT_MESSAGE,
                SELF_KISS_ERROR_MESSAGE,
                COOLDOWN_ERROR_MESSAGE,
                DEFAULT_MAX_SNEAK_PARTICLES,
                SNEAK_PARTICLE_DECAY,
                SNEAK_TRIGGER_COUNT,
                SNEAK_TRIGGER_WINDOW_TICKS,
                SNEAK_PREVIEW_RADIUS,
                SNEAK_TRIGGER_RADIUS,
                MAX_VIEW_ANGLE,
                ENABLE_ENTITY_PARTICLES,
                ENTITY_PARTICLE_RADIUS,
                HEART_PARTICLE_HEIGHT_OFFSET,
                FRIENDLY_ENTITY_TYPES,
                FRIENDLY_ENTITY_TAGS
        );
    }
}
