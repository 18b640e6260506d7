/*
 * Common startup on Fabric. It first hands a FabricRegistrar to the shared init, then adds items
 * to creative tabs and hooks the shared server tick. It also adds a placed feature to jungles,
 * gives four mob types default attributes, and sets a spawn rule and nether spawning for
 * ROCKBREED.
 */
package com.altetro.elementaldungeons.platform.fabric;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.WorldOfElementsMod;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.entity.UndeadCultist;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;

public class WorldOfElementsModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Comes first because the later lines read registered entries through .get().
        WorldOfElementsMod.init(new FabricRegistrar());
        // For each tab and item pair, a listener is added to that tab's contents event. item.get()
        // runs only when the tab is built.
        WorldOfElementsMod.addToCreativeTabs((tab, item) -> CreativeModeTabEvents.modifyOutputEvent(tab)
            .register(output -> output.accept(item.get())));
        ServerTickEvents.END_SERVER_TICK.register(server -> WorldOfElements.onServerTick(server));
        // Places the feature keyed elemental_dungeons:divinity in jungle biomes during the vegetal
        // decoration step.
        BiomeModifications.addFeature(
            BiomeSelectors.includeByKey(
                ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:jungle"))
            ), GenerationStep.Decoration.VEGETAL_DECORATION,
            ResourceKey.create(Registries.PLACED_FEATURE, Identifier.tryParse("elemental_dungeons:divinity")));
        FabricDefaultAttributeRegistry.register(WorldOfElements.ROCKBREED.get(),
            MagmaticChicken.createAttributes());
        // Natural spawns must stand on ground, are placed by the motion-blocking heightmap that
        // ignores leaves, and must pass checkChickenSpawn.
        SpawnPlacements.register(WorldOfElements.ROCKBREED.get(),
            SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            WorldOfElements::checkChickenSpawn);
        // Adds ROCKBREED to nether wastes as a monster with weight 50, in groups of exactly 2.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:nether_wastes"))
            ), MobCategory.MONSTER, WorldOfElements.ROCKBREED.get(),
            50, 2,
            2);
        // Every living entity type needs default attributes, taken here from each class's
        // createAttributes.
        FabricDefaultAttributeRegistry.register(WorldOfElements.ANASTASIA.get(), Anastasia.createAttributes());
        FabricDefaultAttributeRegistry.register(WorldOfElements.ROCK_SPIDER.get(), RockSpider.createAttributes());
        FabricDefaultAttributeRegistry.register(WorldOfElements.UNDEAD_CULTIST.get(), UndeadCultist.createAttributes());
    }
}
