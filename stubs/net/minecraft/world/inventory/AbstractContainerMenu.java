// Stand-in for Minecraft's AbstractContainerMenu: slots, and moving a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    // Tops up matching stacks first, then fills empty slots, from the end when reverse is set.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Unlike Minecraft, this stub never checks a slot's mayPlace or its own stack limit, and
        // its second pass keeps filling empty slots where Minecraft stops after the first one.
        for (int pass = 0; pass < 2; pass++) {
            for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
                Slot slot = slots.get(reverse ? end - 1 - step : start + step);
                ItemStack there = slot.getItem();
                if (pass == 0 ? there.isEmpty() || !ItemStack.isSameItemSameComponents(stack, there) : !there.isEmpty()) continue;
                int count = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
                if (count <= 0) continue;
                if (there.isEmpty()) slot.set(stack.split(count));
                else {
                    there.grow(count);
                    stack.shrink(count);
                }
                slot.setChanged();
                moved = true;
            }
        }
        return moved;
    }
}
