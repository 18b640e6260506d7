/*
 * A hostile melee mob that never despawns for distance, uses the zombie villager sounds, and may
 * leave a vex behind when it dies. Registration code reads createAttributes for its base stats,
 * registerGoals wires its AI, and die rolls for the vex only on the server.
 */
package com.altetro.elementaldungeons.entity;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UndeadCultist extends Monster {
    public static final float WIDTH = 0.6F;
    public static final float HEIGHT = 1.8F;
    public static final double MAX_HEALTH = 12.0;
    public static final double ARMOR = 3.0;
    public static final double SPEED = 0.2;
    public static final double ATTACK_DAMAGE = 3.0;
    public static final double CHARGE_SPEED = 1.2;
    public static final double WANDER_SPEED = 0.8;

    public static final float VEX_CHANCE = 0.5F;

    public UndeadCultist(EntityType<? extends UndeadCultist> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the standard monster attributes and overrides four of them; the movement value
     * 0.2 is the base that goal speeds multiply.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, MAX_HEALTH)
            .add(Attributes.ARMOR, ARMOR)
            .add(Attributes.MOVEMENT_SPEED, SPEED)
            .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE);
    }

    /**
     * Lower numbers win when goals conflict. In the target selector, striking back at whatever
     * hurt it (2) is preferred over picking the nearest player (5), who is chosen without needing
     * line of sight or a reachable path.
     */
    @Override
    protected void registerGoals() {
        // Charges at 1.2 times base speed, so 0.24, and false means it does not keep chasing a
        // target it cannot see.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, CHARGE_SPEED, false));
        targetSelector.addGoal(2, new HurtByTargetGoal(this));
        goalSelector.addGoal(3, new RandomStrollGoal(this, WANDER_SPEED));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        targetSelector.addGoal(5, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false));
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Normal death handling runs first. Then, only on a server level, nextFloat draws from 0
        // up to 1, so a draw below 0.5 gives an even chance of a vex at the block where it fell.
        if (level() instanceof ServerLevel level && random.nextFloat() < VEX_CHANCE) {
            WorldOfElements.summon(() -> EntityTypes.VEX, level, blockPosition());
        }
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        // Always false, so distance from players never removes it.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ZOMBIE_VILLAGER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.ZOMBIE_VILLAGER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ZOMBIE_VILLAGER_DEATH;
    }
}
