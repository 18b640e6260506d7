// Stand-in for Minecraft's Entity: position, motion, a box from its type's size, tags, fire; saves its own data.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random;
    private final Set<String> tags = new HashSet<>();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float xRot, yRot;
    private int remainingFireTicks;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = RandomSource.create(level.random.nextLong());
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public double getEyeY() { return getY() + type.height * 0.85; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public void setXRot(float degrees) { xRot = degrees; }
    public void setYRot(float degrees) { yRot = degrees; }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public Set<String> entityTags() { return tags; }
    /**
     * Unlike Minecraft, which refuses tags past 1024, this adds any number.
     */
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public DamageSources damageSources() { return level.damageSources(); }
    public void playSound(SoundEvent sound, float volume, float pitch) {}
    protected void playStepSound(BlockPos pos, BlockState state) {}
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}

    public AABB getBoundingBox() {
        double half = type.width / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height, getZ() + half);
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void tick() {
        // Fire only counts down here; Minecraft's entities also take fire damage while burning and
        // lose fire in water.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /**
     * No empty-stack check and no pickup delay here; Minecraft returns null for an empty stack and
     * gives the drop its default pickup delay.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Only the subclass data is written; Minecraft also saves position, motion, rotation, tags and
     * fire.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
}
