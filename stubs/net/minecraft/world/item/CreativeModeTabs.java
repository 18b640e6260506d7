// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the mod adds to, empty of vanilla items.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");

    private static ResourceKey<CreativeModeTab> key(String name) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name)); }

    /**
     * Registers just these three tabs, with no icon or items; Minecraft's bootstrap registers all
     * vanilla tabs with their contents.
     */
    public static Registry<CreativeModeTab> bootstrap(Registry<CreativeModeTab> registry) {
        for (ResourceKey<CreativeModeTab> key : List.of(BUILDING_BLOCKS, SPAWN_EGGS, TOOLS_AND_UTILITIES))
            Registry.register(registry, key, CreativeModeTab.builder().title(Component.translatable("itemGroup." + key.identifier().getPath())).build());
        return registry;
    }
}
