// Stand-in for Minecraft's PlacedFeature: known by key only; features come from data.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
