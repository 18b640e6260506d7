/*
 * Common entry point: it builds a NeoForgeRegistrar, lets the shared init queue its registrations,
 * and then attaches those registers to the mod bus. It then subscribes listeners that fill
 * creative tabs, forward each finished server tick to shared code, supply attributes for four
 * entity types and set the Rockbreed spawn rule.
 */
package com.altetro.elementaldungeons.platform.neoforge;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.WorldOfElementsMod;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.entity.UndeadCultist;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("elemental_dungeons")
public class WorldOfElementsModNeoForge {

    public WorldOfElementsModNeoForge(IEventBus modBus) {
        NeoForgeRegistrar registrar = new NeoForgeRegistrar();
        // Init has to run before registrar.register below, because a register created after the
        // attach step would never be hooked to the bus.
        WorldOfElementsMod.init(registrar);
        registrar.register(modBus);

        modBus.addListener(this::onCreativeTabs);
        // Server ticks fire on the global game bus rather than the mod bus; the Post phase runs
        // after each tick's work.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> WorldOfElements.onServerTick(event.getServer()));
        // Every living entity type needs its attribute set supplied through this event.
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(WorldOfElements.ROCKBREED.get(), MagmaticChicken.createAttributes().build()));
        // REPLACE overrides any existing placement for this type with ground spawning, measured
        // against the heightmap that ignores leaves, and gated by checkChickenSpawn.
        modBus.addListener((RegisterSpawnPlacementsEvent event) -> event.register(WorldOfElements.ROCKBREED.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WorldOfElements::checkChickenSpawn, RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(WorldOfElements.ANASTASIA.get(), Anastasia.createAttributes().build()));
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(WorldOfElements.ROCK_SPIDER.get(), RockSpider.createAttributes().build()));
        modBus.addListener((EntityAttributeCreationEvent event) -> event.put(WorldOfElements.UNDEAD_CULTIST.get(), UndeadCultist.createAttributes().build()));
    }

    /**
     * addToCreativeTabs invokes the callback once per tab and item pair, and this event fires
     * separately for each tab. Only the items paired with the tab being built are accepted,
     * matched by identity comparison of the tab keys.
     */
    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        WorldOfElementsMod.addToCreativeTabs((tab, item) -> {
            if (event.getTabKey() == tab)
                event.accept(item.get());
        });
    }
}
