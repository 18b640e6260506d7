// Stand-in for Forge's SpawnPlacementRegisterEvent: the NeoForge stand-in's.
package net.minecraftforge.event.entity;

import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SpawnPlacementRegisterEvent extends RegisterSpawnPlacementsEvent {
}
