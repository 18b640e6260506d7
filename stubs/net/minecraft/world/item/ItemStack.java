// Stand-in for Minecraft's ItemStack: an item, a count, damage and enchantment effects.
package net.minecraft.world.item;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public final Set<EnchantmentEffectComponents> enchantmentEffects = EnumSet.noneOf(EnchantmentEffectComponents.class);
    private final Item item;
    private int count, damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return item.properties.maxStackSize; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.properties.maxDamage; }

    public void inventoryTick(ServerLevel level, Entity entity, EquipmentSlot slot) {
        if (!isEmpty()) item.inventoryTick(this, level, entity, slot);
    }

    public void consume(int amount, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount);
    }

    /**
     * Ignores the Unbreaking enchantment, which Minecraft applies before it adds damage.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (getMaxDamage() <= 0 || entity.hasInfiniteMaterials()) return;
        damage += amount;
        if (damage >= getMaxDamage()) shrink(1);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantmentEffects.addAll(enchantmentEffects);
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack part = copy();
        part.count = Math.min(amount, count);
        shrink(part.count);
        return part;
    }

    /**
     * Compares only item, damage and enchantment effects, while Minecraft compares the whole
     * component map.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.damage == b.damage && a.enchantmentEffects.equals(b.enchantmentEffects);
    }

    /**
     * Stores damage as a plain int beside id and count, not inside a components map as Minecraft's
     * codec does.
     */
    public void save(ValueOutput output) {
        output.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        output.putInt("count", count);
        output.putInt("damage", damage);
    }

    public static ItemStack parse(ValueInput input) {
        Identifier id = Identifier.tryParse(input.getStringOr("id", ""));
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceKey.create(Registries.ITEM, id)), input.getIntOr("count", 1));
        stack.damage = input.getIntOr("damage", 0);
        return stack;
    }
}
