/*
 * Checks the mod's mobs in the level shared through GameTest: which damage Anastasia refuses, her
 * menu, her drops and her saved slots, the Rockbreed chicken's buffs, eggs and spawn rule, the
 * rock spider's blinding, and the cultist's vex on death. Each test spawns a mob with GameTest
 * helpers and then hits it or uses it. It then inspects either the entity itself or the entities
 * left in level, which drops() reads.
 */
package com.altetro.elementaldungeons;

import static com.altetro.elementaldungeons.WorldOfElements.*;
import static org.junit.jupiter.api.Assertions.*;

import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.inventory.AnastasiaMenu;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;

class MobsTest extends GameTest {
    /**
     * Builds indirect magic damage caused by thrower through an anonymous thrown potion, so potion
     * immunity can be tested without a potion item.
     */
    static DamageSource potion(Player thrower) {
        return sources.indirectMagic(new AbstractThrownPotion(EntityTypes.ARROW, level) {
            @Override
            protected Item getDefaultItem() { return null; }
        }, thrower);
    }

    /**
     * Reads every item entity in level, so assertions on the result expect no other items to be
     * lying there.
     */
    static List<ItemStack> drops() {
        return level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    @Test
    void anastasiaTakesNoHarmFromArrowsPlayersPotionsOrTheEnvironment() {
        Anastasia anastasia = spawn(ANASTASIA, 0, 0, 0);
        ServerPlayer player = player();
        for (DamageSource harmless : List.of(sources.arrow(new Arrow(EntityTypes.ARROW, level), player), sources.playerAttack(player),
                potion(player), sources.fall(), sources.cactus(), sources.drown(), sources.lightningBolt()))
            assertFalse(anastasia.hurtServer(level, harmless, 5));
        // The cultist is spawned only to be the attacking mob.
        assertTrue(anastasia.hurtServer(level, sources.mobAttack(spawn(UNDEAD_CULTIST, 0, 0, 0)), 5));
        assertTrue(anastasia.hurtServer(level, sources.thrown(CHAKRAM_SHOT.get().create(level), player), 5));
        // Only the two accepted 5-point hits count: from 1024 health, 1024 - 10 shows that the
        // seven refused hits took nothing.
        assertEquals(1024 - 10, anastasia.getHealth());
    }

    @Test
    void anastasiaOpensHerMenuOnTheServerUnlessASpawnEggIsInHand() {
        Anastasia anastasia = spawn(ANASTASIA, 0, 0, 0);
        ServerPlayer player = player(), hatcher = player();
        assertEquals(InteractionResult.SUCCESS, anastasia.interact(player, InteractionHand.MAIN_HAND));
        // The menu holds her Anastasia.SLOTS slots plus the player's 36, which are the 27 main
        // inventory slots and the 9 hotbar slots.
        assertEquals(Anastasia.SLOTS + 36, assertInstanceOf(AnastasiaMenu.class, player.containerMenu).slots.size());
        hatcher.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ANASTASIA_SPAWN_EGG.get()));
        // With her spawn egg in hand she passes, and no menu opens.
        assertEquals(InteractionResult.PASS, anastasia.interact(hatcher, InteractionHand.MAIN_HAND));
        assertNull(hatcher.containerMenu);
        ClientLevel client = new ClientLevel();
        // On a client she also answers SUCCESS; only the result is checked there.
        assertEquals(InteractionResult.SUCCESS, ANASTASIA.get().create(client).interact(new Player(client), InteractionHand.MAIN_HAND));
    }

    @Test
    void anastasiasMenuMovesStacksBetweenHerAndThePlayerWhileSheIsAliveAndNear() {
        Anastasia anastasia = spawn(ANASTASIA, 0, 0, 0);
        ServerPlayer player = player();
        AnastasiaMenu menu = new AnastasiaMenu(1, player.getInventory(), anastasia);
        anastasia.inventory().setItem(0, new ItemStack(MAGMATIC_EGG.get(), 3));
        assertEquals(3, menu.quickMoveStack(player, 0).getCount());
        assertTrue(anastasia.inventory().getItem(0).isEmpty());
        // The eggs land in player inventory index 8, the last hotbar slot, so the move fills the
        // player's part from its end; the last menu slot, used next, holds them.
        assertEquals(3, player.getInventory().getItem(8).getCount());
        menu.quickMoveStack(player, menu.slots.size() - 1);
        assertEquals(3, anastasia.inventory().getItem(0).getCount());
        // Quick-moving an empty slot gives an empty stack.
        assertTrue(menu.quickMoveStack(player, 1).isEmpty());

        assertTrue(menu.stillValid(player));
        // At 9 blocks away the menu is invalid; back at the origin, 2000 damage kills her and
        // makes it invalid again.
        player.setPos(0, 0, 9);
        assertFalse(menu.stillValid(player));
        player.setPos(0, 0, 0);
        anastasia.hurtServer(level, sources.generic(), 2000);
        assertFalse(menu.stillValid(player));
    }

    @Test
    void anastasiaDropsHerSlotsOnDeathButNotVanishingStacks() {
        Anastasia anastasia = spawn(ANASTASIA, 0, 0, 0);
        ItemStack kept = new ItemStack(FIRE_GEM.get()), cursed = new ItemStack(WATER_GEM.get());
        // The prevent-equipment-drop effect, which Curse of Vanishing gives, marks the stack that
        // must not drop.
        cursed.enchantmentEffects.add(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP);
        anastasia.inventory().setItem(0, kept);
        anastasia.inventory().setItem(1, cursed);
        anastasia.hurtServer(level, sources.generic(), 2000);
        assertEquals(List.of(kept), drops());
    }

    @Test
    void anastasiaSavesHerSlotsUnderInventoryCustom() {
        Anastasia anastasia = spawn(ANASTASIA, 0, 0, 0);
        anastasia.inventory().setItem(1, new ItemStack(EARTH_GEM.get(), 5));
        ValueOutput saved = new ValueOutput();
        anastasia.saveWithoutId(saved);
        assertTrue(saved.map().containsKey(Anastasia.INVENTORY_KEY));
        Anastasia loaded = ANASTASIA.get().create(level);
        loaded.load(new ValueInput(saved.map()));
        // Slot 0 stays empty and slot 1 gets its 5 gems back, so slot positions survive saving
        // rather than being packed together.
        assertTrue(loaded.inventory().getItem(0).isEmpty());
        assertSame(EARTH_GEM.get(), loaded.inventory().getItem(1).getItem());
        assertEquals(5, loaded.inventory().getItem(1).getCount());
    }

    @Test
    void rockbreedRenewsItsBuffsLaysEggsAndTakesNoHarmFromPotionsOrTheEnvironment() {
        MagmaticChicken chicken = spawn(ROCKBREED, 0, 0, 0);
        // After one tick, both buffs run at full BUFF_TICKS duration with amplifier 1.
        tick(1);
        for (Holder<MobEffect> buff : List.of(MobEffects.SLOW_FALLING, MobEffects.FIRE_RESISTANCE)) {
            assertEquals(MagmaticChicken.BUFF_TICKS, chicken.getEffect(buff).getDuration());
            assertEquals(1, chicken.getEffect(buff).getAmplifier());
        }
        // 50,000 ticks should yield at least one egg; every item entity must then be a magmatic
        // egg with a pickup delay of 10.
        tick(50_000);
        List<ItemEntity> eggs = level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        assertFalse(eggs.isEmpty());
        for (ItemEntity egg : eggs) {
            assertSame(MAGMATIC_EGG.get(), egg.getItem().getItem());
            assertEquals(10, egg.getPickUpDelay());
        }
        assertFalse(chicken.hurtServer(level, potion(player()), 1));
        assertFalse(chicken.hurtServer(level, sources.fall(), 1));
        assertTrue(chicken.hurtServer(level, sources.generic(), 1));
    }

    @Test
    void rockbreedSpawnsOnTheGroundButNeverOnPeaceful() {
        BlockPos ground = new BlockPos(0, 0, 0), air = new BlockPos(0, 5, 0);
        // The check is true at y 0 and false at y 5, which relies on the test level having ground
        // only below the first position.
        assertTrue(checkChickenSpawn(ROCKBREED.get(), level, EntitySpawnReason.NATURAL, ground, level.random));
        assertFalse(checkChickenSpawn(ROCKBREED.get(), level, EntitySpawnReason.NATURAL, air, level.random));
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(checkChickenSpawn(ROCKBREED.get(), level, EntitySpawnReason.NATURAL, ground, level.random));
        // Restores NORMAL so that later tests on the same static level do not run on PEACEFUL.
        level.setDifficulty(Difficulty.NORMAL);
    }

    @Test
    void rockSpiderBlindsTheLivingEntityBehindItsDamage() {
        RockSpider spider = spawn(ROCK_SPIDER, 0, 0, 0);
        ServerPlayer archer = player();
        Arrow arrow = new Arrow(EntityTypes.ARROW, level);
        assertTrue(spider.hurtServer(level, sources.arrow(arrow, archer), 1));
        // The blindness goes to the arrow's owner, for 40 ticks.
        assertEquals(40, archer.getEffect(MobEffects.BLINDNESS).getDuration());
        // With no owner the arrow still hurts, with nobody to blind; the two 1-point hits take the
        // spider from 10 health to 8.
        assertTrue(spider.hurtServer(level, sources.arrow(arrow, null), 1));
        assertEquals(10 - 2, spider.getHealth());
    }

    @Test
    void aboutHalfTheCultistsDeathsLeaveAVexWhereItDiedOnTheServerOnly() {
        for (int cultist = 0; cultist < 100; cultist++) spawn(UNDEAD_CULTIST, cultist * 3, 0, 0).hurtServer(level, sources.generic(), 100);
        List<Entity> vexes = level.getAllEntities().stream().filter(entity -> entity.getType() == EntityTypes.VEX).toList();
        // About half of the 100 deaths should leave a vex: 50 with a tolerance of 15, so 35 to 65
        // vexes pass.
        assertEquals(50, vexes.size(), 15);
        // A vex at x = 3k + 0.5 matches the cultist spawned at 3k, for example 6.5 for the one at
        // 6.
        for (Entity vex : vexes) assertEquals(0, (vex.getX() - 0.5) % 3);

        ClientLevel client = new ClientLevel();
        for (int cultist = 0; cultist < 20; cultist++) UNDEAD_CULTIST.get().create(client).die(sources.generic());
        // No entity appears on a client level, so the vex comes only from the server.
        assertTrue(client.getAllEntities().isEmpty());
    }
}
