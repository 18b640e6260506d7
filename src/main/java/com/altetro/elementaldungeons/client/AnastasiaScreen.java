/*
 * Client screen for AnastasiaMenu that adds nothing of its own, so slot layout, drawing and input
 * handling all come from AbstractContainerScreen and the menu it wraps.
 */
package com.altetro.elementaldungeons.client;

import com.altetro.elementaldungeons.inventory.AnastasiaMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The container screen of {@link AnastasiaMenu}.
 */
public class AnastasiaScreen extends AbstractContainerScreen<AnastasiaMenu> {

    public AnastasiaScreen(AnastasiaMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
