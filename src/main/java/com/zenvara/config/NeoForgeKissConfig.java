/*
 * Declares the NeoForge config spec that backs the settings and converts between it and
 * KissConfigData. The static block registers each value under one of three sections, with defaults
 * and ranges taken from KissConfigDefaults, and then builds SPEC. toData reads the current spec
 * values into a normalized record, and update writes a record back and saves.
 * NeoForgeConfigManager uses both, reading through toData and calling update during legacy
 * migration.
 */
package com.zenvara.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class NeoForgeKissConfig {
    /**
     * Built only after every define call, so all entries belong to it; update calls save on it.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_KISS_COMMAND;
    public static final ModConfigSpec.IntValue COMMAND_COOLDOWN_SECONDS;
    public static final ModConfigSpec.ConfigValue<String> KISS_MESSAGE;
    public static final ModConfigSpec.ConfigValue<String> KISS_PROMPT_MESSAGE;
    public static final ModConfigSpec.ConfigValue<String> SELF_KISS_ERROR_MESSAGE;
    public static final ModConfigSpec.ConfigValue<String> COOLDOWN_ERROR_MESSAGE;

    public static final ModConfigSpec.IntValue MAX_SNEAK_PARTICLES;
    public static final ModConfigSpec.IntValue SNEAK_PARTICLE_DECAY;
    public static final ModConfigSpec.IntValue SNEAK_TRIGGER_COUNT;
    public static final ModConfigSpec.IntValue SNEAK_TRIGGER_WINDOW_TICKS;
    public static final ModConfigSpec.DoubleValue SNEAK_PREVIEW_RADIUS;
    public static final ModConfigSpec.DoubleValue SNEAK_TRIGGER_RADIUS;
    public static final ModConfigSpec.DoubleValue MAX_VIEW_ANGLE;

    public static final ModConfigSpec.BooleanValue ENABLE_ENTITY_PARTICLES;
    public static final ModConfigSpec.DoubleValue ENTITY_PARTICLE_RADIUS;
    public static final ModConfigSpec.DoubleValue HEART_PARTICLE_HEIGHT_OFFSET;
    /**
     * Typed with a wildcard element because defineListAllowEmpty yields that type; toData copies
     * these into a List<String>.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FRIENDLY_ENTITY_TYPES;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FRIENDLY_ENTITY_TAGS;

    private NeoForgeKissConfig() {
    }

    static {
        // A fresh builder collects the definitions; the static initializer runs once per class
        // load, so the public fields are fixed after that.
        var builder = new ModConfigSpec.Builder();
        // push and pop nest the following keys under a section, so in the TOML file they appear
        // under a [kiss] table, unlike the flat keys the legacy mapper reads.
        builder.push("kiss");
        ENABLE_KISS_COMMAND = builder.define("enableKissCommand", KissConfigDefaults.ENABLE_KISS_COMMAND);
        // defineInRange uses the same MIN and MAX constants as the record's clamp, so a value that
        // passes the spec check is left unchanged by KissConfigData.
        COMMAND_COOLDOWN_SECONDS = builder.defineInRange(
                "commandCooldownSeconds",
                KissConfigDefaults.COMMAND_COOLDOWN_SECONDS,
                KissConfigDefaults.MIN_COMMAND_COOLDOWN_SECONDS,
                KissConfigDefaults.MAX_COMMAND_COOLDOWN_SECONDS
        );
        // Message values are checked only for type, so an empty message passes both the spec and
        // the record.
        KISS_MESSAGE = builder.define("kissMessage", KissConfigDefaults.KISS_MESSAGE);
        KISS_PROMPT_MESSAGE = builder.define("kissPromptMessage", KissConfigDefaults.KISS_PROMPT_MESSAGE);
        SELF_KISS_ERROR_MESSAGE = builder.define("selfKissErrorMessage", KissConfigDefaults.SELF_KISS_ERROR_MESSAGE);
        COOLDOWN_ERROR_MESSAGE = builder.define("cooldownErrorMessage", KissConfigDefaults.COOLDOWN_ERROR_MESSAGE);
        builder.pop();

        // Count, window and radius settings go under [sneak]; the two radii have different lower
        // bounds, 0.0 for preview and 1.0 for trigger.
        builder.push("sneak");
        MAX_SNEAK_PARTICLES = builder.defineInRange(
                "maxSneakParticles",
                KissConfigDefaults.DEFAULT_MAX_SNEAK_PARTICLES,
                KissConfigDefaults.MIN_SNEAK_PARTICLES,
                KissConfigDefaults.MAX_SNEAK_PARTICLES_LIMIT
        );
        SNEAK_PARTICLE_DECAY = builder.defineInRange(
                "sneakParticleDecay",
                KissConfigDefaults.SNEAK_PARTICLE_DECAY,
                KissConfigDefaults.MIN_SNEAK_PARTICLE_DECAY,
                KissConfigDefaults.MAX_SNEAK_PARTICLE_DECAY
        );
        SNEAK_TRIGGER_COUNT = builder.defineInRange(
                "sneakTriggerCount",
                KissConfigDefaults.SNEAK_TRIGGER_COUNT,
                KissConfigDefaults.MIN_SNEAK_TRIGGER_COUNT,
                KissConfigDefaults.MAX_SNEAK_TRIGGER_COUNT
        );
        SNEAK_TRIGGER_WINDOW_TICKS = builder.defineInRange(
                "sneakTriggerWindowTicks",
                KissConfigDefaults.SNEAK_TRIGGER_WINDOW_TICKS,
                KissConfigDefaults.MIN_SNEAK_TRIGGER_WINDOW_TICKS,
                KissConfigDefaults.MAX_SNEAK_TRIGGER_WINDOW_TICKS
        );
        SNEAK_PREVIEW_RADIUS = builder.defineInRange(
                "sneakPreviewRadius",
                KissConfigDefaults.SNEAK_PREVIEW_RADIUS,
                KissConfigDefaults.MIN_SNEAK_PREVIEW_RADIUS,
                KissConfigDefaults.MAX_SNEAK_PREVIEW_RADIUS
        );
        // The record clamp would raise a trigger radius of 0.5 to 1.0, the same bound this range
        // enforces.
        SNEAK_TRIGGER_RADIUS = builder.defineInRange(
                "sneakTriggerRadius",
                KissConfigDefaults.SNEAK_TRIGGER_RADIUS,
                KissConfigDefaults.MIN_SNEAK_TRIGGER_RADIUS,
                KissConfigDefaults.MAX_SNEAK_TRIGGER_RADIUS
        );
        MAX_VIEW_ANGLE = builder.defineInRange(
                "maxViewAngle",
                KissConfigDefaults.MAX_VIEW_ANGLE,
                KissConfigDefaults.MIN_VIEW_ANGLE,
                KissConfigDefaults.MAX_VIEW_ANGLE_LIMIT
        );
        builder.pop();

        builder.push("entityParticles");
        // The toggle has only a default; the record does not clamp booleans either.
        ENABLE_ENTITY_PARTICLES = builder.define("enableEntityParticles", KissConfigDefaults.ENABLE_ENTITY_PARTICLES);
        ENTITY_PARTICLE_RADIUS = builder.defineInRange(
                "entityParticleRadius",
                KissConfigDefaults.ENTITY_PARTICLE_RADIUS,
                KissConfigDefaults.MIN_ENTITY_PARTICLE_RADIUS,
                KissConfigDefaults.MAX_ENTITY_PARTICLE_RADIUS
        );
        HEART_PARTICLE_HEIGHT_OFFSET = builder.defineInRange(
                "heartParticleHeightOffset",
                KissConfigDefaults.HEART_PARTICLE_HEIGHT_OFFSET,
                KissConfigDefaults.MIN_HEART_PARTICLE_HEIGHT_OFFSET,
                KissConfigDefaults.MAX_HEART_PARTICLE_HEIGHT_OFFSET
        );
        // Each element must be a String, and null fails that instanceof test; an empty list is
        // accepted, matching the empty default for tags.
        FRIENDLY_ENTITY_TYPES = builder.defineListAllowEmpty(
                "friendlyEntityTypes",
                () -> KissConfigDefaults.FRIENDLY_ENTITY_TYPES,
                value -> value instanceof String
        );
        FRIENDLY_ENTITY_TAGS = builder.defineListAllowEmpty(
                "friendlyEntityTags",
                () -> KissConfigDefaults.FRIENDLY_ENTITY_TAGS,
                value -> value instanceof String
        );
        builder.pop();

        SPEC = builder.build();
    }

    /**
     * Each get() result passes through the record constructor, so normalization applies here too;
     * List.copyOf turns the wildcard lists into List<String> and rejects nulls, which the element
     * validator already excludes.
     */
    public static KissConfigData toData() {
        return new KissConfigData(
                ENABLE_KISS_COMMAND.get(),
                COMMAND_COOLDOWN_SECONDS.get(),
                KISS_MESSAGE.get(),
                KISS_PROMPT_MESSAGE.get(),
                SELF_KISS_ERROR_MESSAGE.get(),
                COOLDOWN_ERROR_MESSAGE.get(),
                MAX_SNEAK_PARTICLES.get(),
                SNEAK_PARTICLE_DECAY.get(),
                SNEAK_TRIGGER_COUNT.get(),
                SNEAK_TRIGGER_WINDOW_TICKS.get(),
                SNEAK_PREVIEW_RADIUS.get(),
                SNEAK_TRIGGER_RADIUS.get(),
                MAX_VIEW_ANGLE.get(),
                ENABLE_ENTITY_PARTICLES.get(),
                ENTITY_PARTICLE_RADIUS.get(),
                HEART_PARTICLE_HEIGHT_OFFSET.get(),
                List.copyOf(FRIENDLY_ENTITY_TYPES.get()),
                List.copyOf(FRIENDLY_ENTITY_TAGS.get())
        );
    }

    /**
     * Package-private, so only code in this package, such as the migration, can write settings;
     * all values are set before the single save, so the file is written once with the full record.
     */
    static void update(KissConfigData data) {
        ENABLE_KISS_COMMAND.set(data.enableKissCommand());
        COMMAND_COOLDOWN_SECONDS.set(data.commandCooldownSeconds());
        KISS_MESSAGE.set(data.kissMessage());
        KISS_PROMPT_MESSAGE.set(data.kissPromptMessage());
        SELF_KISS_ERROR_MESSAGE.set(data.selfKissErrorMessage());
        COOLDOWN_ERROR_MESSAGE.set(data.cooldownErrorMessage());
        MAX_SNEAK_PARTICLES.set(data.maxSneakParticles());
        SNEAK_PARTICLE_DECAY.set(data.sneakParticleDecay());
        SNEAK_TRIGGER_COUNT.set(data.sneakTriggerCount());
        SNEAK_TRIGGER_WINDOW_TICKS.set(data.sneakTriggerWindowTicks());
        SNEAK_PREVIEW_RADIUS.set(data.sneakPreviewRadius());
        SNEAK_TRIGGER_RADIUS.set(data.sneakTriggerRadius());
        MAX_VIEW_ANGLE.set(data.maxViewAngle());
        ENABLE_ENTITY_PARTICLES.set(data.enableEntityParticles());
        ENTITY_PARTICLE_RADIUS.set(data.entityParticleRadius());
        HEART_PARTICLE_HEIGHT_OFFSET.set(data.heartParticleHeightOffset());
        // The list accessors hand over unmodifiable lists from List.copyOf.
        FRIENDLY_ENTITY_TYPES.set(data.friendlyEntityTypes());
        FRIENDLY_ENTITY_TAGS.set(data.friendlyEntityTags());
        SPEC.save();
    }
}
