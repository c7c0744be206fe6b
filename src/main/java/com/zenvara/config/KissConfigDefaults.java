/*
 * Single source of default values and allowed bounds, read by KissConfigData's clamps, its
 * defaults() factory and NeoForgeKissConfig's spec ranges, so changing one constant moves both the
 * record check and the spec check. Each numeric default sits inside its MIN and MAX pair.
 */
package com.zenvara.config;

import java.util.List;

public final class KissConfigDefaults {
    public static final boolean ENABLE_KISS_COMMAND = true;
    public static final int COMMAND_COOLDOWN_SECONDS = 10;
    public static final int MIN_COMMAND_COOLDOWN_SECONDS = 0;
    public static final int MAX_COMMAND_COOLDOWN_SECONDS = 600;
    /**
     * The %s and %d placeholders are Java format specifiers; KissConfigData falls back to these
     * texts only when a message is null, not when it is blank.
     */
    public static final String KISS_MESSAGE = "%s kissed you!";
    public static final String KISS_PROMPT_MESSAGE = "You kissed %s!";
    public static final String SELF_KISS_ERROR_MESSAGE = "You can't kiss yourself!";
    public static final String COOLDOWN_ERROR_MESSAGE = "Wait %d seconds before kissing again!";
    /**
     * The DEFAULT_ prefix separates the starting value from MAX_SNEAK_PARTICLES_LIMIT, the upper
     * bound of the same setting.
     */
    public static final int DEFAULT_MAX_SNEAK_PARTICLES = 6;
    public static final int MIN_SNEAK_PARTICLES = 0;
    public static final int MAX_SNEAK_PARTICLES_LIMIT = 64;
    public static final int SNEAK_PARTICLE_DECAY = 2;
    public static final int MIN_SNEAK_PARTICLE_DECAY = 0;
    public static final int MAX_SNEAK_PARTICLE_DECAY = 64;
    public static final int SNEAK_TRIGGER_COUNT = 3;
    public static final int MIN_SNEAK_TRIGGER_COUNT = 1;
    public static final int MAX_SNEAK_TRIGGER_COUNT = 20;
    /**
     * At the standard 20 ticks per second, the default window of 40 ticks is two seconds and the
     * bounds span 0.05 to 10 seconds.
     */
    public static final int SNEAK_TRIGGER_WINDOW_TICKS = 40;
    public static final int MIN_SNEAK_TRIGGER_WINDOW_TICKS = 1;
    public static final int MAX_SNEAK_TRIGGER_WINDOW_TICKS = 200;
    public static final double SNEAK_PREVIEW_RADIUS = 6.0D;
    public static final double MIN_SNEAK_PREVIEW_RADIUS = 0.0D;
    public static final double MAX_SNEAK_PREVIEW_RADIUS = 64.0D;
    public static final double SNEAK_TRIGGER_RADIUS = 16.0D;
    public static final double MIN_SNEAK_TRIGGER_RADIUS = 1.0D;
    public static final double MAX_SNEAK_TRIGGER_RADIUS = 64.0D;
    public static final double MAX_VIEW_ANGLE = 90.0D;
    public static final double MIN_VIEW_ANGLE = 0.0D;
    public static final double MAX_VIEW_ANGLE_LIMIT = 180.0D;
    public static final boolean ENABLE_ENTITY_PARTICLES = true;
    public static final double ENTITY_PARTICLE_RADIUS = 8.0D;
    public static final double MIN_ENTITY_PARTICLE_RADIUS = 1.0D;
    public static final double MAX_ENTITY_PARTICLE_RADIUS = 32.0D;
    public static final double HEART_PARTICLE_HEIGHT_OFFSET = 0.35D;
    public static final double MIN_HEART_PARTICLE_HEIGHT_OFFSET = 0.0D;
    public static final double MAX_HEART_PARTICLE_HEIGHT_OFFSET = 4.0D;

    /**
     * Namespaced entity ids in the game's registry format; KissConfigData trims and deduplicates
     * user-supplied replacements for this list.
     */
    public static final List<String> FRIENDLY_ENTITY_TYPES = List.of(
            "minecraft:villager",
            "minecraft:cow",
            "minecraft:sheep",
            "minecraft:pig",
            "minecraft:chicken",
            "minecraft:horse",
            "minecraft:donkey",
            "minecraft:mule",
            "minecraft:llama",
            "minecraft:trader_llama",
            "minecraft:camel",
            "minecraft:parrot",
            "minecraft:cat",
            "minecraft:wolf",
            "minecraft:ocelot",
            "minecraft:fox",
            "minecraft:panda",
            "minecraft:bee",
            "minecraft:rabbit",
            "minecraft:turtle",
            "minecraft:mooshroom",
            "minecraft:sniffer",
            "minecraft:iron_golem",
            "minecraft:snow_golem",
            "minecraft:axolotl",
            "minecraft:dolphin"
    );
    /**
     * Empty by default, which defineListAllowEmpty in NeoForgeKissConfig accepts as a valid value.
     */
    public static final List<String> FRIENDLY_ENTITY_TAGS = List.of();

    private KissConfigDefaults() {
    }
}
