// Stand-in for Minecraft's EnchantmentEffectComponents: the enchantment effects a stack can carry.
package net.minecraft.world.item.enchantment;

public enum EnchantmentEffectComponents { PREVENT_EQUIPMENT_DROP }
