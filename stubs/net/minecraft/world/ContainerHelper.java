// Stand-in for Minecraft's ContainerHelper: saves the non-empty stacks under their slot numbers.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    /**
     * Each stack goes under a child named by its slot number, unlike Minecraft, which writes an
     * Items list of stacks that each carry their slot.
     */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        for (int slot = 0; slot < items.size(); slot++)
            if (!items.get(slot).isEmpty()) items.get(slot).save(output.child("Items").child(Integer.toString(slot)));
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        ValueInput saved = input.childOrEmpty("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            int index = slot;
            saved.child(Integer.toString(slot)).ifPresent(stack -> items.set(index, ItemStack.parse(stack)));
        }
    }
}
