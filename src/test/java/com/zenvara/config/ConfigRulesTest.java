/*
 * Checks the config rules without a server. KissConfigData's constructor clamps numbers, falls
 * back on null text and cleans lists. LegacyKissConfigMapper reads old key names and loosely typed
 * values.
 */
package com.zenvara.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConfigRulesTest {
    @Test
    void kissConfigDataNormalisesEveryValue() {
        // Traced: the cooldown -5 becomes 0; a null kiss message becomes the default; the empty
        // prompt is kept; particles 100 and decay 65 are capped at 64; trigger count 0 becomes 1;
        // window 1000 becomes 200; NaN gives 6.0; 100.0 gives 64.0; angle -1 gives 0; 0.5 gives
        // 1.0; infinity gives 0.35.
        KissConfigData data = new KissConfigData(false, -5, null, "", "x", "y", 100, 65, 0, 1000,
                Double.NaN, 100.0, -1.0, false, 0.5, Double.POSITIVE_INFINITY,
                Arrays.asList(" minecraft:cow", "minecraft:cow", null, " ", "minecraft:pig"), null);
        assertEquals(0, data.commandCooldownSeconds());
        assertEquals(KissConfigDefaults.KISS_MESSAGE, data.kissMessage());
        assertEquals("", data.kissPromptMessage());
        assertEquals(64, data.maxSneakParticles());
        assertEquals(64, data.sneakParticleDecay());
        assertEquals(1, data.sneakTriggerCount());
        assertEquals(200, data.sneakTriggerWindowTicks());
        assertEquals(6.0, data.sneakPreviewRadius());
        assertEquals(64.0, data.sneakTriggerRadius());
        assertEquals(0.0, data.maxViewAngle());
        assertEquals(1.0, data.entityParticleRadius());
        assertEquals(0.35, data.heartParticleHeightOffset());
        // Types are trimmed, deduplicated in order, and null or blank entries are dropped. A null
        // tag list gives the defaults, yet an empty type list stays empty.
        assertEquals(List.of("minecraft:cow", "minecraft:pig"), data.friendlyEntityTypes());
        assertEquals(KissConfigDefaults.FRIENDLY_ENTITY_TAGS, data.friendlyEntityTags());
        assertEquals(List.of(), new KissConfigData(true, 1, "", "", "", "", 1, 1, 1, 1, 1, 1, 1, true, 1, 1,
                List.of(), List.of()).friendlyEntityTypes());
    }

    @Test
    void legacyMapperReadsLegacyKeysAndTypes() {
        KissConfigData data = LegacyKissConfigMapper.mergeWithDefaults(Map.of(
                "commandCooldown", 12.9,
                "commandCooldownSeconds", 99,
                "sneakTimeWindow", 60,
                "maxViewAngleDegree", 45,
                "mobTriggerRadius", 4.5,
                "enableKissCommand", "false",
                "kissMessage", 7,
                "selfKissErrorMessage", "no"));
        // The legacy 12.9 is cut to 12 and wins over commandCooldownSeconds 99. The string "false"
        // is not read as a boolean, so the result is true, and a number given as kissMessage falls
        // back to the default.
        assertEquals(12, data.commandCooldownSeconds());
        assertEquals(60, data.sneakTriggerWindowTicks());
        assertEquals(45.0, data.maxViewAngle());
        assertEquals(4.5, data.entityParticleRadius());
        assertEquals(true, data.enableKissCommand());
        assertEquals(KissConfigDefaults.KISS_MESSAGE, data.kissMessage());
        assertEquals("no", data.selfKissErrorMessage());
        assertEquals(KissConfigDefaults.SNEAK_PREVIEW_RADIUS, data.sneakPreviewRadius());
    }
}
