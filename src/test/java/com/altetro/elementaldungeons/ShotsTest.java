/*
 * Tests the mod's thrown items. Each use() call puts an item in a player's hand, uses it, and
 * takes the newest entity in level as the shot; ticks then let the shot hit a cultist, a creative
 * player or the ground. The chakram tests cover its launch, use-up, hit effects and immunity, and
 * the egg test covers its burn and how often it hatches a Rockbreed.
 */
package com.altetro.elementaldungeons;

import static com.altetro.elementaldungeons.WorldOfElements.*;
import static org.junit.jupiter.api.Assertions.*;

import com.altetro.elementaldungeons.entity.ElementalShot;
import com.altetro.elementaldungeons.entity.UndeadCultist;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ShotsTest extends GameTest {
    /** Throws one item from the main hand and returns the shot it made. */
    static ElementalShot use(ServerPlayer player, Supplier<Item> item) {
        // Only an empty hand is refilled, so in creative the same stack is reused across throws.
        if (player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        assertEquals(InteractionResult.SUCCESS, item.get().use(level, player, InteractionHand.MAIN_HAND));
        // The newest entity is taken as the shot, so the item's use must add the shot last.
        return (ElementalShot) level.getAllEntities().get(level.getAllEntities().size() - 1);
    }

    @Test
    void chakramIsThrownFromTheEyesAlongTheLookAndUsedUpOutsideCreative() {
        ServerPlayer player = player();
        // Yaw -90 faces +x, so the shot flies straight along x at speed 1, starting 0.1 below the
        // eyes.
        player.setYRot(-90);
        ElementalShot shot = use(player, ELEMENTAL_CHAKRAM);
        assertSame(ElementalShot.Kind.CHAKRAM, shot.kind());
        assertSame(ELEMENTAL_CHAKRAM.get(), shot.getItem().getItem());
        assertSame(player, shot.getOwner());
        assertEquals(player.getEyeY() - 0.1, shot.getY(), 1e-9);
        assertEquals(1.0, shot.getDeltaMovement().x, 1e-9);
        assertEquals(1.0, shot.getDeltaMovement().length(), 1e-9);
        assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());

        player.setGameMode(GameType.CREATIVE);
        use(player, ELEMENTAL_CHAKRAM);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void chakramStrikesALivingTargetOnceAndOnlyEndsOnTheGround() {
        ServerPlayer player = player(), immune = player();
        UndeadCultist target = spawn(UNDEAD_CULTIST, 0, 0, 2);
        // The default yaw of 0 faces +z, toward the target at z 2; the creative player at z -2
        // stands behind.
        immune.setGameMode(GameType.CREATIVE);
        immune.setPos(0, 0, -2);
        ElementalShot shot = use(player, ELEMENTAL_CHAKRAM);
        tick(2);
        assertTrue(shot.isRemoved());
        // One hit costs 3 health, pushes the target 0.6 along z and 0.1 up, gives hidden
        // amplifier-1 slowness and weakness for 120 ticks, and sets 60 fire ticks.
        assertEquals(12 - 3, target.getHealth());
        Vec3 push = target.getDeltaMovement();
        assertEquals(0.6, push.z, 1e-9);
        assertEquals(0.1, push.y, 1e-9);
        for (MobEffectInstance effect : new MobEffectInstance[] {target.getEffect(MobEffects.SLOWNESS), target.getEffect(MobEffects.WEAKNESS)}) {
            assertEquals(120, effect.getDuration());
            assertEquals(1, effect.getAmplifier());
            assertFalse(effect.isVisible());
        }
        assertEquals(60, target.getRemainingFireTicks());

        // Yaw 180 aims at the creative player, who gets no slowness or fire even though the shot
        // ends.
        player.setYRot(180);
        shot = use(player, ELEMENTAL_CHAKRAM);
        tick(2);
        assertTrue(shot.isRemoved());
        assertFalse(immune.hasEffect(MobEffects.SLOWNESS));
        assertEquals(0, immune.getRemainingFireTicks());

        // Pitch 90 aims straight down: the shot ends on the ground and, unlike the egg, hatches no
        // Rockbreed.
        player.setXRot(90);
        shot = use(player, ELEMENTAL_CHAKRAM);
        tick(2);
        assertTrue(shot.isRemoved());
        assertEquals(0, count(ROCKBREED.get()));
    }

    @Test
    void magmaticEggBurnsItsTargetAndHatchesAboutOneHitInSeven() {
        ServerPlayer player = player();
        // Creative keeps the egg stack across all 201 throws.
        player.setGameMode(GameType.CREATIVE);
        UndeadCultist target = spawn(UNDEAD_CULTIST, 0, 0, 2);
        ElementalShot egg = use(player, MAGMATIC_EGG);
        assertEquals(1.4, egg.getDeltaMovement().length(), 1e-6);
        assertSame(MAGMATIC_EGG.get(), egg.getItem().getItem());
        tick(2);
        assertTrue(egg.isRemoved());
        // The egg sets 40 fire ticks but deals no damage, leaving health at 12.
        assertEquals(40, target.getRemainingFireTicks());
        assertEquals(12, target.getHealth());

        player.setXRot(90);
        for (int throwing = 0; throwing < 200; throwing++) {
            use(player, MAGMATIC_EGG);
            tick(2);
        }
        // The 201 throws include the first one; 0.15 ± 0.05 accepts rates from 0.10 to 0.20,
        // around 1 in 7 (0.143), which is 21 to 40 Rockbreeds.
        assertEquals(0.15, count(ROCKBREED.get()) / 201.0, 0.05);
    }
}
