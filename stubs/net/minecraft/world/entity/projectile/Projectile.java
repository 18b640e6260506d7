// Stand-in for Minecraft's Projectile: flies with drag and gravity, and hits the first living entity on its way, or the ground.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    protected double getDefaultGravity() { return 0; }
    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}

    /**
     * The inaccuracy is ignored and the rotation is left unchanged; Minecraft adds a random spread
     * and turns the shot to face its flight.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entity) onHitEntity(entity);
        else if (result instanceof BlockHitResult block) onHitBlock(block);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = null;
        for (Entity entity : level().getAllEntities()) {
            Optional<Vec3> at = entity instanceof LivingEntity && entity != owner && entity.isAlive() ? entity.getBoundingBox().clip(from, to) : Optional.empty();
            if (at.isPresent() && (hit == null || from.distanceToSqr(at.get()) < from.distanceToSqr(hit.getLocation())))
                hit = new EntityHitResult(entity, at.get());
        }
        // Only the plane y=0 counts as ground here, instead of Minecraft's blocks.
        if (hit == null && to.y < 0) {
            Vec3 ground = from.add(to.subtract(from).scale(from.y / (from.y - to.y)));
            hit = new BlockHitResult(ground, BlockPos.containing(ground.x, -1, ground.z));
        }
        Vec3 end = hit == null ? to : hit.getLocation();
        setPos(end.x, end.y, end.z);
        if (hit != null) onHit(hit);
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -getDefaultGravity(), 0));
    }
}
