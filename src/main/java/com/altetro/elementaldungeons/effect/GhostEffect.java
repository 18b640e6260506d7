/*
 * Defines a beneficial effect in the shared ghost colour that, on the server, hands each affected
 * player to the haunting routine on every tick.
 */
package com.altetro.elementaldungeons.effect;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Haunts the player carrying it every tick; the haunting itself is done by
 * {@link WorldOfElements#haunt}.
 */
public class GhostEffect extends MobEffect {

    public GhostEffect() {
        super(MobEffectCategory.BENEFICIAL, WorldOfElements.GHOST_COLOR);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        // Non-player entities keep the effect, but nothing happens to them.
        if (entity instanceof ServerPlayer player) {
            WorldOfElements.haunt(player);
        }

        // Returning true keeps the effect running until its duration ends.
        return true;
    }

    /** Every tick. */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
