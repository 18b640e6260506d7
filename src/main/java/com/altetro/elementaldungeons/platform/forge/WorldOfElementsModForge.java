/*
 * Forge entry point that adapts the shared mod setup to Forge's event buses. The constructor
 * builds a ForgeRegistrar, lets WorldOfElementsMod.init queue every registration through it, and
 * then attaches the queued registers to the mod bus. It then adds listeners for creative tabs,
 * entity attributes, spawn placement and the server tick, and adds client rendering listeners only
 * on the client.
 */
package com.altetro.elementaldungeons.platform.forge;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.WorldOfElementsMod;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.entity.UndeadCultist;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("elemental_dungeons")
public class WorldOfElementsModForge {
    public WorldOfElementsModForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeRegistrar registrar = new ForgeRegistrar();
        WorldOfElementsMod.init(registrar);
        // This must follow init, since registers created after it would never reach the bus.
        registrar.register(modBus);
        modBus.addListener(this::onCreativeTabs);
        // Server ticks fire on the global Forge bus, not the mod bus.
        MinecraftForge.EVENT_BUS.addListener(
                (TickEvent.ServerTickEvent event) -> {
                    // The event fires at both START and END of each tick, so filtering on END runs
                    // onServerTick once per tick, after the world update.
                    if (event.phase == TickEvent.Phase.END) {
                        WorldOfElements.onServerTick(event.getServer());
                    }
                });

        // Each living entity type needs its attributes supplied here, or Forge rejects spawning
        // it; each listener puts one type.
        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(
                                WorldOfElements.ROCKBREED.get(),
                                MagmaticChicken.createAttributes().build()));
        // REPLACE overrides any placement already set for this type; spawns go on ground at the
        // motion-blocking height that ignores leaves, and checkChickenSpawn then decides.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) ->
                        event.register(
                                WorldOfElements.ROCKBREED.get(),
                                SpawnPlacementTypes.ON_GROUND,
                                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                                WorldOfElements::checkChickenSpawn,
                                SpawnPlacementRegisterEvent.Operation.REPLACE));

        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(WorldOfElements.ANASTASIA.get(), Anastasia.createAttributes().build()));
        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(WorldOfElements.ROCK_SPIDER.get(), RockSpider.createAttributes().build()));
        modBus.addListener(
                (EntityAttributeCreationEvent event) ->
                        event.put(
                                WorldOfElements.UNDEAD_CULTIST.get(), UndeadCultist.createAttributes().build()));

        // Client classes are referenced only on the client, so a dedicated server never loads
        // them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            WorldOfElementsModClientForge.init(modBus);
        }
    }

    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        WorldOfElementsMod.addToCreativeTabs(
                (tab, item) -> {
                    // The event fires once per tab, so each item is added only to the tab it was
                    // paired with.
                    if (event.getTabKey() == tab) {
                        event.accept(item.get());
                    }
                });
    }
}
