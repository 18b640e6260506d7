// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, doing nothing of their own.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> SATURATION = effect(MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = effect(MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> SLOW_FALLING = effect(MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> SLOWNESS = effect(MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> WEAKNESS = effect(MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> BLINDNESS = effect(MobEffectCategory.HARMFUL);

    /**
     * These effects change nothing when applied, unlike Minecraft's, where saturation, for one,
     * feeds a player.
     */
    private static Holder<MobEffect> effect(MobEffectCategory category) { return new Holder<>(new MobEffect(category, 0)); }
}
