package com.altetro.elementaldungeons.entity;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown elemental chakram or magmatic egg.
 *
 * <p>Both shots spend themselves on the first thing they touch (entity or
 * block); what happens on impact depends on the {@link Kind}.
 */
public class ElementalShot extends ThrowableItemProjectile {

    /**
     * Hitbox size, read when the entity type is registered.
     */
    public static final float SIZE = 0.5F;

    /**
     * Added downward each tick, pulling the arc down faster than a plain snowball.
     */
    public static final double GRAVITY = 0.05;

    /** Subtracted from the shooter's eye height at launch. */
    public static final double LAUNCH_DROP = 0.1;

    /** The horizontal push dealt on a chakram strike, along the shot's flight. */
    public static final double KNOCKBACK = 0.6;

    /** The upward push that accompanies it. */
    public static final double KNOCKBACK_LIFT = 0.1;

    /** The enfeeblement a chakram leaves: six seconds, `Weakness II Slowness II`. */
    public static final int CHAKRAM_EFFECT_TICKS = 120;
    public static final int CHAKRAM_EFFECT_AMPLIFIER = 1;

    public static final int CHAKRAM_FIRE_SECONDS = 3;
    public static final int EGG_FIRE_SECONDS = 2;

    /**
     * 15% of egg impacts hatch a Rockbreed.
     */
    public static final float HATCH_CHANCE = 0.15F;

    private final Kind kind;

    public ElementalShot(EntityType<? extends ElementalShot> type, Level level, Kind kind) {
        super(type, level);

        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }

    /**
     * Throws a fresh shot of {@code kind} from {@code shooter} along their view.
     *
     * @return the shot, already added to the level
     */
    public static ElementalShot launch(EntityType<ElementalShot> type, LivingEntity shooter, Kind kind) {
        ElementalShot shot = new ElementalShot(type, shooter.level(), kind);
        Vec3 look = shooter.getLookAngle();

        shot.setOwner(shooter);
        shot.setPos(shooter.getX(), shooter.getEyeY() - LAUNCH_DROP, shooter.getZ());
        shot.shoot(look.x, look.y, look.z, kind.speed, 0.0F);

        shooter.level().addFreshEntity(shot);
        return shot;
    }

    @Override
    protected Item getDefaultItem() {
        // The game asks for this while the shot is being built, before kind is set, so the type
        // tells the shots apart; any type other than the chakram shot falls back to the egg item.
        return getType() == WorldOfElements.CHAKRAM_SHOT.get() ? WorldOfElements.ELEMENTAL_CHAKRAM.get() : WorldOfElements.MAGMATIC_EGG.get();
    }

    @Override
    protected double getDefaultGravity() {
        return GRAVITY;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // Damage and effects are applied only on the server and only to living targets; anything
        // else is just consumed.
        if (!(level() instanceof ServerLevel level) || !(result.getEntity() instanceof LivingEntity target)) {
            return;
        }

        if (kind == Kind.CHAKRAM) {
            strike(level, target);
        } else {
            ignite(target, EGG_FIRE_SECONDS);
            hatch(level, target.position());
        }
    }

    /**
     * The chakram's hit: thrown damage scaled by its speed, the target knocked
     * back, lifted, slowed, weakened and set alight.
     */
    private void strike(ServerLevel level, LivingEntity target) {
        Vec3 motion = getDeltaMovement();
        // Speed times damage rounded up; a fresh chakram at speed 1.0 deals ceil(1.0 × 3.0) = 3.
        // The clamp keeps the int cast in range.
        int damage = Mth.ceil(Mth.clamp(motion.length() * kind.damage, 0, Integer.MAX_VALUE));
        // Without an owner the shot itself is credited as the attacker.
        DamageSource source = damageSources().thrown(this, getOwner() == null ? this : getOwner());

        // If the hit is blocked or the target is immune, no knockback, effects or fire follow.
        if (!target.hurtServer(level, source, damage)) {
            return;
        }

        // Horizontal knockback along the flight, plus a small lift.
        Vec3 push = motion.multiply(1, 0, 1).normalize().scale(KNOCKBACK);

        // A purely vertical flight normalizes to zero, so no push is applied then.
        if (push.lengthSqr() > 0) {
            target.push(push.x, KNOCKBACK_LIFT, push.z);
        }

        // Amplifier 1 is level II; particles and icon are hidden.
        target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, CHAKRAM_EFFECT_TICKS, CHAKRAM_EFFECT_AMPLIFIER, false, false));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, CHAKRAM_EFFECT_TICKS, CHAKRAM_EFFECT_AMPLIFIER, false, false));
        ignite(target, CHAKRAM_FIRE_SECONDS);
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        // Chakrams hitting a block just vanish; eggs may hatch.
        if (level() instanceof ServerLevel level && kind == Kind.MAGMATIC_EGG) {
            hatch(level, position());
        }
    }

    /** Either shot is discarded on the server once it hits something. */
    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);

        // Runs after the entity/block handler through super, so impact effects happen before the
        // shot is removed.
        if (!level().isClientSide()) {
            discard();
        }
    }

    /** Now and then hatches a Rockbreed where the egg landed. */
    private void hatch(ServerLevel level, Vec3 at) {
        if (random.nextFloat() < HATCH_CHANCE) {
            WorldOfElements.summon(WorldOfElements.ROCKBREED, level, BlockPos.containing(at));
        }
    }

    private static void ignite(Entity entity, int seconds) {
        entity.igniteForSeconds(seconds);
    }

    public enum Kind {
        /**
         * Speed feeds launch velocity; damage is a multiplier on speed at impact, 0 for the egg.
         */
        CHAKRAM(1.0F, 3.0),
        MAGMATIC_EGG(1.4F, 0.0);

        public final float speed;
        public final double damage;

        Kind(float speed, double damage) {
            this.speed = speed;
            this.damage = damage;
        }
    }
}
