package com.zenvara.config;

import de.exlll.configlib.Comment;
import de.exlll.configlib.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration for KISS Mod
 */
@Configuration
public class KissConfig {

    /**
     * The message displayed when someone kisses the player.
     */
    @Comment("Kiss command feedback message shown to the kissed player (use %s for the sender's name)")
    public String kissMessage = "%s kissed you!";
    public String kissPromptMessage = "You kissed %s!";
    public String selfKissErrorMessage = "You can't kiss yourself!";
    public String cooldownErrorMessage = "Wait %d seconds before kissing again!";

    /**
     * Command cooldown in seconds.
     */
    public int commandCooldownSeconds = KissConfigDefaults.COMMAND_COOLDOWN_SECONDS;

    /**
     * Whether the /kiss command is enabled.
     */
    public boolean enableKissCommand = true;

    /**
     * Maximum number of heart particles shown while sneaking.
     */
    public int maxSneakParticles = KissConfigDefaults.DEFAULT_MAX_SNEAK_PARTICLES;

    /**
     * Particle decay rate when not crouching (higher = faster decay).
     */
    public int sneakParticleDecay = KissConfigDefaults.SNEAK_PARTICLE_DECAY;

    /**
     * Number of rapid crouches needed to trigger a kiss.
     */
    public int sneakTriggerCount = KissConfigDefaults.SNEAK_TRIGGER_COUNT;

    /**
     * Maximum time window (in ticks) to detect rapid crouches.
     */
    public int sneakTriggerWindowTicks = KissConfigDefaults.SNEAK_TRIGGER_WINDOW_TICKS;

    /**
     * Maximum distance to preview a nearby player's heart particles.
     */
    public double sneakPreviewRadius = KissConfigDefaults.SNEAK_PREVIEW_RADIUS;

    /**
     * Maximum distance to send a crouch trigger kiss to a nearby player.
     */
    public double sneakTriggerRadius = KissConfigDefaults.SNEAK_TRIGGER_RADIUS;

    /**
     * Maximum viewing angle (in degrees) used by sneak previews and triggers.
     */
    public double maxViewAngle = KissConfigDefaults.MAX_VIEW_ANGLE;

    /** Whether nearby supported entities may show heart particles. */
    public boolean enableEntityParticles = true;

    /** Maximum entity-to-entity heart particle distance. */
    public double entityParticleRadius = KissConfigDefaults.ENTITY_PARTICLE_RADIUS;

    /** Vertical offset for heart particles above an entity. */
    public double heartParticleHeightOffset = KissConfigDefaults.HEART_PARTICLE_HEIGHT_OFFSET;

    /** Entity types allowed to show heart particles. */
    public List<String> friendlyEntityTypes = new ArrayList<>(
            KissConfigDefaults.FRIENDLY_ENTITY_TYPES);

    /** Entity type tags allowed to show heart particles. */
    public List<String> friendlyEntityTags = new ArrayList<>(
            KissConfigDefaults.FRIENDLY_ENTITY_TAGS);

    /**
     * Copies every option from a data snapshot. A new option must be added here, in KissConfigData
     * and in KissConfigManager.toData, or migrated values fall back to field defaults.
     */
    static KissConfig fromData(KissConfigData data) {
        KissConfig config = new KissConfig();
        config.enableKissCommand = data.enableKissCommand();
        config.commandCooldownSeconds = data.commandCooldownSeconds();
        config.kissMessage = data.kissMessage();
        config.kissPromptMessage = data.kissPromptMessage();
        config.selfKissErrorMessage = data.selfKissErrorMessage();
        config.cooldownErrorMessage = data.cooldownErrorMessage();
        config.maxSneakParticles = data.maxSneakParticles();
        config.sneakParticleDecay = data.sneakParticleDecay();
        config.sneakTriggerCount = data.sneakTriggerCount();
        config.sneakTriggerWindowTicks = data.sneakTriggerWindowTicks();
        config.sneakPreviewRadius = data.sneakPreviewRadius();
        config.sneakTriggerRadius = data.sneakTriggerRadius();
        config.maxViewAngle = data.maxViewAngle();
        config.enableEntityParticles = data.enableEntityParticles();
        config.entityParticleRadius = data.entityParticleRadius();
        config.heartParticleHeightOffset = data.heartParticleHeightOffset();
        // The lists are copied so later edits to this config never reach the snapshot's lists. A
        // null list in the data throws here.
        config.friendlyEntityTypes = new ArrayList<>(data.friendlyEntityTypes());
        config.friendlyEntityTags = new ArrayList<>(data.friendlyEntityTags());
        return config;
    }
}
