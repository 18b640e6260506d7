/*
 * A usable item that gives its user the ghost effect for 400 ticks and loses one durability point
 * per use. It shows a single tooltip line.
 */
package com.altetro.elementaldungeons.item;

import com.altetro.elementaldungeons.WorldOfElements;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GhostHoodieItem extends TooltipItem {
    public static final int DURABILITY = 30;
    public static final int GHOST_TICKS = 400;

    public GhostHoodieItem(Item.Properties properties) {
        super(properties, 1);
    }

    /**
     * Does nothing on the client. The server applies the effect as ambient with particles shown,
     * then damages the stack in the hand that was used.
     */
    private static void haunt(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide())
            return;
        player.addEffect(new MobEffectInstance(WorldOfElements.effect(WorldOfElements.GHOST), GHOST_TICKS,
            0, true, true));
        ItemStack stack = player.getItemInHand(hand);
        // hurtAndBreak needs the slot that matches the hand, so a break is reported for the right
        // slot.
        EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        stack.hurtAndBreak(1, player, slot);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        haunt(level, player, hand);
        // SUCCESS is returned on both sides, although only the server does the work.
        return InteractionResult.SUCCESS;
    }
}
