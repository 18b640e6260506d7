// Stand-in for Forge's EntityAttributeCreationEvent: the NeoForge stand-in's.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent extends net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent {
}
