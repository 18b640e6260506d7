/*
 * An item base class that shows a fixed number of translated tooltip lines.
 */
package com.altetro.elementaldungeons.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class TooltipItem extends Item {
    private final int lines;

    public TooltipItem(Item.Properties properties, int lines) {
        super(properties);
        this.lines = lines;
    }

    /**
     * One line uses the key <description id>.tooltip, while more lines use .tooltip.1 through
     * .tooltip.N, so 3 yields three numbered keys. A count of zero or less adds nothing, because
     * the loop never runs.
     */
    private void addLines(Consumer<Component> tooltip) {
        if (this.lines == 1)
            tooltip.accept(Component.translatable(this.getDescriptionId() + ".tooltip"));
        else for (int line = 1; line <= this.lines; ++line)
            tooltip.accept(Component.translatable(this.getDescriptionId() + ".tooltip." + line));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        this.addLines(tooltip);
    }
}
