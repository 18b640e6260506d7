// Stand-in for Minecraft's EquipmentAsset: known by key only; assets come from the resources.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
