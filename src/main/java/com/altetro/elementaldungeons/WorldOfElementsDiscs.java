/*
 * Registers one music disc item and adds it to the vanilla tools tab. disc builds a single-stack
 * item with the given rarity. Its jukebox song key reuses the item's own path inside the mod
 * namespace.
 */
package com.altetro.elementaldungeons;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;

public class WorldOfElementsDiscs {
    /**
     * Stays null until register runs. The mod's own creative tab reads it.
     */
    public static Supplier<Item> DIVINITYDISC;

    public static void register(Registrar registrar) {
        DIVINITYDISC = registrar.register(Registries.ITEM, "divinitydisc",
                n -> disc(n, WorldOfElementsSounds.DIVINITY, 0, 25, Rarity.RARE));
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> output) {
        output.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, DIVINITYDISC);
    }

    /**
     * Example: the item key path divinitydisc gives the jukebox song id
     * elemental_dungeons:divinitydisc, so a jukebox song with that id is what plays.
     */
    private static Item disc(ResourceKey<Item> id, Supplier<SoundEvent> sound, int comparator, int lengthSeconds, Rarity rarity) {
        return new Item(new Item.Properties()
                .setId(id)
                .stacksTo(1)
                .rarity(rarity)
                .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG,
                        WorldOfElementsMod.id(id.identifier().getPath()))));
    }
}
