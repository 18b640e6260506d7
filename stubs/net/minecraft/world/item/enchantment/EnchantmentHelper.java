// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean has(ItemStack stack, EnchantmentEffectComponents effect) { return stack.enchantmentEffects.contains(effect); }
}
