/*
 * Read-only view of the settings: KissConfigData implements it and KissConfigs.server() returns
 * it, so callers get getters but neither the record's constructor nor defaults().
 */
package com.zenvara.config;

import java.util.List;

public interface KissServerConfig {
    String kissMessage();

    String kissPromptMessage();

    String selfKissErrorMessage();

    String cooldownErrorMessage();

    int commandCooldownSeconds();

    boolean enableKissCommand();

    int maxSneakParticles();

    int sneakParticleDecay();

    int sneakTriggerCount();

    int sneakTriggerWindowTicks();

    double sneakPreviewRadius();

    double sneakTriggerRadius();

    double maxViewAngle();

    boolean enableEntityParticles();

    double entityParticleRadius();

    double heartParticleHeightOffset();

    List<String> friendlyEntityTypes();

    List<String> friendlyEntityTags();
}
