// Stand-in for Minecraft's Biome: known by key only.
package net.minecraft.world.level.biome;

public class Biome {
}
