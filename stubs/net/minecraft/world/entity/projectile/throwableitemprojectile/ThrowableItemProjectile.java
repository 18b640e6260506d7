// Stand-in for Minecraft's ThrowableItemProjectile: a thrown shot that shows an item, taken from getDefaultItem while it is built.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    private final ItemStack item;

    protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); item = new ItemStack(getDefaultItem()); }

    protected abstract Item getDefaultItem();
    public ItemStack getItem() { return item; }
}
