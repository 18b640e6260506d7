/*
 * A food item that applies the mod's ghost effect on the server once eaten, and shows one tooltip
 * line.
 */
package com.altetro.elementaldungeons.item;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;

public class EctofruitItem extends TooltipItem {
    public static final int NUTRITION = 2;
    public static final float SATURATION = 2.0F;
    public static final int EAT_TICKS = 15;
    public static final int GHOST_TICKS = 150;

    public EctofruitItem(Item.Properties properties) {
        super(properties, 1);
    }

    /**
     * The 15-tick eating time is passed as 15 / 20 = 0.75 seconds, and alwaysEdible lets it be
     * eaten even with a full hunger bar.
     */
    public static Item create(Item.Properties properties) {
        FoodProperties food = new FoodProperties.Builder()
            .nutrition(NUTRITION)
            .saturationModifier(SATURATION)
            .alwaysEdible()
            .build();
        return new EctofruitItem(properties.food(food,
            Consumables.defaultFood().consumeSeconds(EAT_TICKS / 20.0F).build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The parent call finishes eating and returns the remaining stack. Only the server adds
        // the effect, at amplifier 0 for 150 ticks, which is 7.5 seconds at 20 ticks a second.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        if (!level.isClientSide())
            entity.addEffect(new MobEffectInstance(WorldOfElements.effect(WorldOfElements.GHOST), GHOST_TICKS, 0));
        return result;
    }
}
