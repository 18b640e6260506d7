package com.altetro.elementaldungeons.inventory;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.entity.Anastasia;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Anastasia's two slots above the player's inventory and hotbar. Shift-click moves a stack
 * from her slots to the player's, or from the player's to hers.
 */
public class AnastasiaMenu extends AbstractContainerMenu {
    /** The player must stay within 8 blocks of her. */
    public static final double MAX_DISTANCE_SQR = 64.0;

    /**
     * Menu indices run with her slots first (0 to SLOTS-1), then 27 inventory slots, then 9 hotbar
     * slots. That gives 36 player slots in all.
     */
    private static final int PLAYER_SLOTS = 36;
    private static final int HOTBAR_SLOTS = 9;

    /** Null on the client, where the menu only mirrors her slots. */
    private final Anastasia anastasia;

    /** The client's copy, over an empty container that the server fills in. */
    public AnastasiaMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(Anastasia.SLOTS), null);
    }

    public AnastasiaMenu(int id, Inventory inventory, Anastasia anastasia) {
        // The server's menu works on her own inventory, so every move here changes her directly.
        this(id, inventory, anastasia.inventory(), anastasia);
    }

    private AnastasiaMenu(int id, Inventory inventory, Container container, Anastasia anastasia) {
        super(WorldOfElements.GIVEMEEGGS.get(), id);
        this.anastasia = anastasia;

        for (int slot = 0; slot < Anastasia.SLOTS; slot++) {
            // Her slots form one row at y 35, 18 pixels apart, starting at x 71.
            addSlot(new Slot(container, slot, 71 + slot * 18, 35));
        }

        // The inventory's slots 9 to 35 in three rows, then the hotbar's 0 to 8.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < HOTBAR_SLOTS; column++) {
                // For example, row 1, column 2 maps to inventory slot 9 + 9 + 2 = 20 and sits at x
                // 44, y 102.
                addSlot(new Slot(inventory, HOTBAR_SLOTS + row * HOTBAR_SLOTS + column, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < HOTBAR_SLOTS; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);

        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        // The pre-move copy is what gets returned; EMPTY tells the caller nothing moved.
        ItemStack moved = stack.copy();
        // Her stacks go to the player's slots, filled from the hotbar's end; the player's go to
        // hers.
        boolean fits = index < Anastasia.SLOTS
                ? moveItemStackTo(stack, Anastasia.SLOTS, Anastasia.SLOTS + PLAYER_SLOTS, true)
                : moveItemStackTo(stack, 0, Anastasia.SLOTS, false);

        // When nothing fits, the slot is left untouched.
        if (!fits) {
            return ItemStack.EMPTY;
        }

        // An emptied slot is set to EMPTY rather than left holding a zero-count stack. A partly
        // moved stack only needs setChanged.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        // The client's menu has no entity and is always valid. The server's menu closes once she
        // dies or the player is more than 8 blocks away, compared as squared distance against 64.
        return anastasia == null || anastasia.isAlive() && player.distanceToSqr(anastasia) <= MAX_DISTANCE_SQR;
    }
}
