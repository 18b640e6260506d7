/*
 * Defines a chestplate armor material and keeps its wearer fire resistant. On every inventory tick
 * the item checks whether this exact stack sits in the wearer's chest slot, and if so renews a
 * short fire resistance effect. The effect therefore lasts only while the chestplate is worn and
 * runs out about a second after removal.
 */
package com.altetro.elementaldungeons.item;

import com.altetro.elementaldungeons.WorldOfElementsMod;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class MagmaticChestplateItem extends Item {
    public static final int DURABILITY_MULTIPLIER = 25;
    public static final int DEFENSE = 7;
    public static final int ENCHANTABILITY = 18;
    public static final float TOUGHNESS = 1.6F;

    public static final int FIRE_RESISTANCE_TICKS = 20;
    public static final int FIRE_RESISTANCE_AMPLIFIER = 1;

    public static final ResourceKey<EquipmentAsset> ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID,
        WorldOfElementsMod.id("magmaticchest"));
    /**
     * The other pieces are scaled from DEFENSE by integer division done before multiplying. That
     * gives 7 / 7 * 2 = 2 for boots and helmet and 7 / 7 * 6 = 6 for leggings. Knockback
     * resistance is 0, and repair items come from the repairs_magmatic_chestplate tag.
     */
    public static final ArmorMaterial MATERIAL = new ArmorMaterial(
        DURABILITY_MULTIPLIER, Map.of(
        ArmorType.BOOTS, DEFENSE / 7 * 2,
        ArmorType.LEGGINGS, DEFENSE / 7 * 6,
        ArmorType.CHESTPLATE, DEFENSE,
        ArmorType.HELMET, DEFENSE / 7 * 2,
        ArmorType.BODY, DEFENSE),
        ENCHANTABILITY, SoundEvents.ARMOR_EQUIP_GENERIC, TOUGHNESS, 0.0F,
        TagKey.create(Registries.ITEM, WorldOfElementsMod.id("repairs_magmatic_chestplate")),
        ASSET);

    public MagmaticChestplateItem(Item.Properties properties) {
        super(properties);
    }

    public static Item create(Item.Properties properties) {
        return new MagmaticChestplateItem(properties.humanoidArmor(MATERIAL, ArmorType.CHESTPLATE));
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
        super.inventoryTick(stack, level, entity, slot);
        worn(stack, entity);
    }

    private static void worn(ItemStack stack, Entity entity) {
        // The check compares by identity, so the same stack held elsewhere in the inventory grants
        // nothing. The 20-tick effect at amplifier 1 (level II) is ambient with no particles, and
        // it is renewed each tick while worn.
        if (entity instanceof LivingEntity living && living.getItemBySlot(EquipmentSlot.CHEST) == stack)
            living.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, FIRE_RESISTANCE_TICKS,
                FIRE_RESISTANCE_AMPLIFIER, true, false));
    }
}
