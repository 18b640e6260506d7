/*
 * Defines a small passive mob that wanders, keeps itself under slow falling and fire resistance,
 * and now and then drops a Magmatic Egg item where it stands. The per-tick work runs in aiStep
 * after the base AI and only on the server, so the effects and eggs are created there alone.
 * Potion and environmental damage are filtered out before the normal hurt logic. All of its sounds
 * are borrowed from the classic adult chicken set.
 */
package com.altetro.elementaldungeons.entity;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariant;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariants;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Rockbreed: a chicken kept under slow falling and fire resistance that now
 * and then lays a Magmatic Egg.
 */
public class MagmaticChicken extends PathfinderMob {

    public static final float WIDTH = 0.4F;
    public static final float HEIGHT = 0.7F;

    public static final double MAX_HEALTH = 10;
    public static final double ARMOR = 4;
    public static final double SPEED = 0.2;

    /**
     * Three seconds at level II; because aiStep renews both effects on every server tick, they
     * never run out while the chicken lives.
     */
    public static final int BUFF_TICKS = 60;
    public static final int BUFF_AMPLIFIER = 1;

    /** Chance per tick of laying an egg. */
    public static final float LAY_CHANCE = 0.000120000004F;

    /** The egg waits this long before it can be picked up. */
    public static final int EGG_PICKUP_DELAY = 10;

    public static final float STEP_VOLUME = 0.15F;

    public MagmaticChicken(EntityType<? extends MagmaticChicken> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.ARMOR, ARMOR)
                .add(Attributes.MOVEMENT_SPEED, SPEED);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(2, new RandomLookAroundGoal(this));
        goalSelector.addGoal(3, new FloatGoal(this));
    }

    /** Renews its fire and fall resistance each tick, and sometimes lays an egg. */
    @Override
    public void aiStep() {
        super.aiStep();

        // Returning early on the client keeps effect renewal and egg laying on the server, while
        // the base AI above still runs on both sides.
        if (!(level() instanceof ServerLevel level)) {
            return;
        }

        // The two false flags make the effect non-ambient and hide its particles.
        addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, BUFF_TICKS, BUFF_AMPLIFIER, false, false));
        addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, BUFF_TICKS, BUFF_AMPLIFIER, false, false));

        if (random.nextFloat() < LAY_CHANCE) {
            playSound(SoundEvents.CHICKEN_EGG, 1, 1);

            // The egg is dropped as an item at the chicken's own position, not launched as a shot.
            ItemEntity egg = new ItemEntity(
                    level, getX(), getY(), getZ(), new ItemStack(WorldOfElements.MAGMATIC_EGG.get())
            );

            // 10 ticks is half a second before anyone can pick it up.
            egg.setPickUpDelay(EGG_PICKUP_DELAY);
            level.addFreshEntity(egg);
        }
    }

    /** Immune to potion and environmental damage. */
    private static boolean ignores(DamageSource source) {
        return WorldOfElements.potion(source) || WorldOfElements.ignoresEnvironment(source);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Ignored sources return false without reaching super, so the chicken takes no damage and
        // makes no hurt sound from them.
        return !ignores(source) && super.hurtServer(level, source, amount);
    }

    /** The classic adult chicken's sounds. */
    private static ChickenSoundVariant.ChickenSoundSet sounds() {
        // Looked up fresh on each call, and all four sound methods below go through it, so
        // changing the set here changes every one of them.
        return SoundEvents.CHICKEN_SOUNDS.get(ChickenSoundVariants.SoundSet.CLASSIC).adultSounds();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return sounds().ambientSound().value();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return sounds().hurtSound().value();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return sounds().deathSound().value();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Step sounds play at STEP_VOLUME, 0.15, with normal pitch.
        playSound(sounds().stepSound().value(), STEP_VOLUME, 1);
    }
}
