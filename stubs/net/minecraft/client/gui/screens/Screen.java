// Stand-in for Minecraft's Screen: a title; nothing is drawn.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    /**
     * The title is dropped here, unlike Minecraft, which keeps it.
     */
    protected Screen(Component title) {}
}
