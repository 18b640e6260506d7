// Stand-in for Forge's BuildCreativeModeTabContentsEvent: the NeoForge stand-in's.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class BuildCreativeModeTabContentsEvent extends net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent {
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.Output output) { super(tabKey, output); }
}
