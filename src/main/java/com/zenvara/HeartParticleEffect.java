package com.zenvara;

/**
 * Groups particle count, offset and speed of a heart particle effect.
 */
public record HeartParticleEffect(int count, double offset, double speed) {

    /** /kiss 命令反馈——中等爱心效果。 */
    public static final HeartParticleEffect COMMAND = new HeartParticleEffect(3, 0.3, 0.1);

    /** 潜行预览粒子——少而低速，提示即将触发。 */
    public static final HeartParticleEffect SNEAK_PREVIEW = new HeartParticleEffect(1, 0.1, 0.05);

    /** 潜行触发后对友好实体的爱心效果。 */
    public static final HeartParticleEffect FRIENDLY_TRIGGER = new HeartParticleEffect(2, 0.2, 0.1);

    /** 随累积层数增强的潜行触发效果。 */
    public static HeartParticleEffect playerTrigger(int particleCount) {
        // Only the count grows with the accumulated level; offset and speed stay fixed at the
        // COMMAND values.
        return new HeartParticleEffect(particleCount, COMMAND.offset(), COMMAND.speed());
    }
}
