// Stand-in for Minecraft's Item: item properties keep what they are given; food is eaten when its use finishes.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override
    public Item asItem() { return this; }

    public String getDescriptionId() { return properties.descriptionPrefix + "." + properties.id.identifier().namespace() + "." + properties.id.identifier().getPath(); }
    /**
     * Always passes, even for food, while Minecraft's Item.use starts eating when the item is
     * consumable.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {}
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (properties.food == null) return stack;
        if (entity instanceof Player player) player.getFoodData().eat(properties.food);
        stack.consume(1, entity);
        return stack;
    }

    public interface TooltipContext {
    }

    public static class Properties {
        public ResourceKey<Item> id;
        public int maxStackSize = 64, maxDamage;
        public Rarity rarity = Rarity.COMMON;
        public FoodProperties food;
        public Consumable consumable;
        public ResourceKey<JukeboxSong> jukeboxSong;
        public ArmorMaterial armorMaterial;
        public ArmorType armorType;
        public EntityType<?> spawnEgg;
        private String descriptionPrefix = "item";

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; return stacksTo(1); }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties food(FoodProperties food, Consumable consumable) { this.food = food; this.consumable = consumable; return this; }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { jukeboxSong = song; return this; }
        /**
         * Sets no durability from the material, unlike Minecraft, where humanoidArmor gives the
         * item a max damage from its material and type.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { armorMaterial = material; armorType = type; return stacksTo(1); }
        public Properties spawnEgg(EntityType<?> type) { spawnEgg = type; return this; }
        public Properties useBlockDescriptionPrefix() { descriptionPrefix = "block"; return this; }
    }
}
