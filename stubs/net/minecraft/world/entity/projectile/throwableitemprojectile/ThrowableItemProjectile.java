// Stand-in for Minecraft's ThrowableItemProjectile: a thrown shot that shows an item.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); }

    protected abstract Item getDefaultItem();
}
