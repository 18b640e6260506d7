/*
 * Checks items and blocks against their registered objects directly. It covers food and the ghost
 * effect from the ectofruit and hoodie, the chestplate's fire resistance, block property values,
 * tooltip keys, disc properties and spawn-egg links. Client-side cases build a Player over a
 * ClientLevel to show that effects and durability loss happen only on the server.
 */
package com.altetro.elementaldungeons;

import static com.altetro.elementaldungeons.WorldOfElements.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.Test;

class ItemsTest extends GameTest {
    @Test
    void ectofruitFeedsAndHauntsItsEaterOnTheServerOnly() {
        ServerPlayer player = player();
        // A food level of 10 out of 20 leaves room for the 2 points that eating adds.
        player.getFoodData().setFoodLevel(10);
        ItemStack fruit = new ItemStack(ECTOFRUIT.get(), 2);
        fruit.getItem().finishUsingItem(fruit, level, player);
        // A stack of 2 drops to 1, so each eat uses up one fruit.
        assertEquals(1, fruit.getCount());
        assertEquals(12, player.getFoodData().getFoodLevel());
        // One fruit gives 150 ticks of ghost.
        assertEquals(150, player.getEffect(effect(GHOST)).getDuration());

        Player client = new Player(new ClientLevel());
        // The remaining fruit is eaten by a client-side player, and no ghost effect appears.
        fruit.getItem().finishUsingItem(fruit, client.level(), client);
        assertFalse(client.hasEffect(effect(GHOST)));
    }

    @Test
    void ghostHoodieHauntsForEachOfItsThirtyUsesOnTheServerOnly() {
        ServerPlayer player = player();
        ItemStack hoodie = new ItemStack(GHOST_HOODIE.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, hoodie);
        // Uses 1 to 29 each succeed, leaving one use before the hoodie breaks.
        for (int use = 1; use < 30; use++) assertEquals(InteractionResult.SUCCESS, hoodie.getItem().use(level, player, InteractionHand.MAIN_HAND));
        // After 29 uses in the same tick, the effect reads 400 ticks rather than a sum.
        assertEquals(400, player.getEffect(effect(GHOST)).getDuration());
        // Each use adds 1 damage, so damage equals the number of uses.
        assertEquals(29, hoodie.getDamageValue());
        hoodie.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // The thirtieth use breaks the hoodie and empties the stack.
        assertTrue(hoodie.isEmpty());

        Player client = new Player(new ClientLevel());
        ItemStack other = new ItemStack(GHOST_HOODIE.get());
        client.setItemInHand(InteractionHand.OFF_HAND, other);
        other.getItem().use(client.level(), client, InteractionHand.OFF_HAND);
        // On the client the hoodie takes no damage and gives no effect.
        assertEquals(0, other.getDamageValue());
        assertFalse(client.hasEffect(effect(GHOST)));
    }

    @Test
    void magmaticChestplateGivesFireResistanceOnlyWhenWorn() {
        ServerPlayer wearer = player(), carrier = player();
        wearer.setItemSlot(EquipmentSlot.CHEST, new ItemStack(MAGMATIC_CHESTPLATE.get()));
        // Held in inventory slot 0 but not worn, so it must give no effect.
        carrier.getInventory().setItem(0, new ItemStack(MAGMATIC_CHESTPLATE.get()));
        // One tick lets the per-tick armour check run.
        tick(1);
        // Amplifier 1 means Fire Resistance II.
        assertEquals(1, wearer.getEffect(MobEffects.FIRE_RESISTANCE).getAmplifier());
        assertFalse(carrier.hasEffect(MobEffects.FIRE_RESISTANCE));
        Item.Properties chestplate = MAGMATIC_CHESTPLATE.get().properties;
        // The material's defense map gives 7 for the chestplate's armour type.
        assertEquals(7, chestplate.armorMaterial.defense().get(chestplate.armorType));
    }

    @Test
    void blocksKeepTheirStrengthLightSoundAndShape() {
        // Each array holds the expected light level, sound type and friction, in that order.
        Map<Supplier<Block>, Object[]> ores = Map.of(AIR_ORE, new Object[] {11, SoundType.GLASS, 0.8F}, EARTH_ORE, new Object[] {5, SoundType.WOOD, 0.6F},
                FIRE_ORE, new Object[] {15, SoundType.METAL, 0.6F}, WATER_ORE, new Object[] {14, SoundType.SLIME_BLOCK, 0.6F});
        ores.forEach((ore, expected) -> {
            BlockBehaviour.Properties properties = ore.get().properties;
            // Every ore shares a destroy time of 0.05 and an explosion resistance of 500, so ores
            // break almost at once by hand yet withstand blasts.
            assertEquals(0.05F, properties.destroyTime);
            assertEquals(500F, properties.explosionResistance);
            assertEquals(expected[0], ore.get().defaultBlockState().getLightEmission());
            assertEquals(expected[1], properties.soundType);
            assertEquals(expected[2], properties.friction);
            assertEquals(RenderShape.MODEL, ore.get().defaultBlockState().getRenderShape());
        });
        Block flower = DIVINITY.get();
        // The flower has no collision, breaks instantly and gives off light level 11.
        assertFalse(flower.properties.hasCollision);
        assertEquals(0F, flower.properties.destroyTime);
        assertEquals(11, flower.defaultBlockState().getLightEmission());
        // Both marker blocks render nothing and have no loot table.
        for (Block marker : List.of(SKELETONISLAND.get(), SKELETONISLANDSPAWNER.get())) {
            assertEquals(RenderShape.INVISIBLE, marker.defaultBlockState().getRenderShape());
            assertTrue(marker.properties.noLootTable);
        }
    }

    static List<String> tooltip(Supplier<Item> item) {
        List<Component> lines = new ArrayList<>();
        // Null context, tooltip display and flag, as in DataTest. Each added line is collected.
        item.get().appendHoverText(new ItemStack(item.get()), null, null, lines::add, null);
        // Only translation keys are compared, so any arguments inside tooltip lines go unchecked.
        return lines.stream().map(Component::key).toList();
    }

    @Test
    void itemsCarryTheirTooltipsSongAndMobs() {
        for (Supplier<Item> item : List.of(AIR_GEM, EARTH_GEM, FIRE_GEM, WATER_GEM, ECTOFRUIT, GHOST_HOODIE))
            assertEquals(List.of(item.get().getDescriptionId() + ".tooltip"), tooltip(item));
        String chakram = "item.elemental_dungeons.elementalchakram.tooltip.";
        // The chakram has three lines, with key suffixes 1, 2 and 3.
        assertEquals(List.of(chakram + 1, chakram + 2, chakram + 3), tooltip(ELEMENTAL_CHAKRAM));
        // The magmatic egg adds no lines.
        assertEquals(List.of(), tooltip(MAGMATIC_EGG));

        Item.Properties disc = WorldOfElementsDiscs.DIVINITYDISC.get().properties;
        assertEquals(Rarity.RARE, disc.rarity);
        // The disc does not stack: its maximum stack is 1.
        assertEquals(1, disc.maxStackSize);
        assertEquals(ResourceKey.create(Registries.JUKEBOX_SONG, WorldOfElementsMod.id("divinitydisc")), disc.jukeboxSong);

        Map<Supplier<Item>, Supplier<? extends EntityType<?>>> eggs = Map.of(ANASTASIA_SPAWN_EGG, ANASTASIA, ROCKBREED_SPAWN_EGG, ROCKBREED,
                ROCK_SPIDER_SPAWN_EGG, ROCK_SPIDER, UNDEAD_CULTIST_SPAWN_EGG, UNDEAD_CULTIST);
        // Each egg must point at the very same entity type object, compared by identity.
        eggs.forEach((egg, mob) -> assertSame(mob.get(), egg.get().properties.spawnEgg));
    }
}
