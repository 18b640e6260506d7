/*
 * Holds the mod id, its logger and the id helper. It also sets the registration order, sounds
 * first, then discs, then the main content, and sends tab additions to both content classes.
 */
package com.altetro.elementaldungeons;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorldOfElementsMod {
    public static final String MOD_ID = "elemental_dungeons";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Example: id("divinity") gives elemental_dungeons:divinity.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * The main tab lists the disc supplier, so discs are registered before the main content.
     */
    public static void init(Registrar registrar) {
        WorldOfElementsSounds.register(registrar);
        WorldOfElementsDiscs.register(registrar);
        WorldOfElements.register(registrar);
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> output) {
        WorldOfElementsDiscs.addToCreativeTabs(output);
        WorldOfElements.addToCreativeTabs(output);
    }
}
