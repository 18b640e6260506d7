// Stand-in for Minecraft's Inventory: the player's 36 slots, hotbar first; the hands are held apart.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public Inventory() { super(36); }
}
