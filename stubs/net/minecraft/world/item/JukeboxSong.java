// Stand-in for Minecraft's JukeboxSong: known by key only; songs come from data.
package net.minecraft.world.item;

public class JukeboxSong {
}
