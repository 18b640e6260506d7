/*
 * Defines a hostile mob that targets the nearest player, chases and bites at 1.2 times its base
 * speed, and otherwise wanders. Every incoming hit first blinds the living entity that caused it
 * and only then goes through the normal hurt logic. The mob is never removed for being far from
 * players.
 */
package com.altetro.elementaldungeons.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A spider that hunts players and blinds whatever hurts it. It never
 * despawns.
 */
public class RockSpider extends PathfinderMob {

    public static final float WIDTH = 1.4F;
    public static final float HEIGHT = 0.9F;

    public static final double MAX_HEALTH = 10;
    public static final double SPEED = 0.3;
    public static final double ATTACK_DAMAGE = 3;
    /**
     * Multiplier on MOVEMENT_SPEED while the melee goal chases: 0.3 × 1.2 = 0.36.
     */
    public static final double CHARGE_SPEED = 1.2;

    /**
     * Two seconds of Blindness II; the two false flags below mark it non-ambient with no
     * particles.
     */
    public static final int BLINDNESS_TICKS = 40;
    public static final int BLINDNESS_AMPLIFIER = 1;

    public RockSpider(EntityType<? extends RockSpider> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, SPEED)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE);
    }

    @Override
    protected void registerGoals() {
        // Target goals run in their own selector. A nearby player is picked at priority 1 even
        // when unseen or unreachable, since both checks are false, and HurtByTargetGoal at the
        // lower priority 5 answers attackers.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        goalSelector.addGoal(3, new MeleeAttackGoal(this, CHARGE_SPEED, false));
        goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0));
        targetSelector.addGoal(5, new HurtByTargetGoal(this));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        goalSelector.addGoal(7, new FloatGoal(this));
    }

    /** Blinds the living entity behind any damage it takes. */
    private static void blind(DamageSource source) {
        // getEntity is the entity responsible, so a player shooting an arrow is blinded, not the
        // arrow. Sources with no living cause, such as falling, blind no one.
        if (source.getEntity() instanceof LivingEntity attacker) {
            attacker.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, BLINDNESS_TICKS, BLINDNESS_AMPLIFIER, false, false));
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Blinding happens before super, so the attacker is blinded even when the hit is then
        // cancelled or deals nothing.
        blind(source);
        return super.hurtServer(level, source, amount);
    }

    /** Never despawns. */
    @Override
    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SPIDER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SPIDER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SPIDER_DEATH;
    }
}
