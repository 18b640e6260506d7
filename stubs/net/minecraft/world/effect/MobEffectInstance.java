// Stand-in for Minecraft's MobEffectInstance: an effect applied as it asks, counted down each tick.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private final boolean visible;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    /**
     * The ambient flag is dropped here.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isVisible() { return visible; }

    public boolean tick(LivingEntity entity) {
        // An infinite duration (-1, which Minecraft keeps forever) expires on the first tick here.
        if (duration > 0) {
            if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && entity.level() instanceof ServerLevel level
                    && !effect.value().applyEffectTick(level, entity, amplifier)) return false;
            duration--;
        }
        return duration > 0;
    }
}
