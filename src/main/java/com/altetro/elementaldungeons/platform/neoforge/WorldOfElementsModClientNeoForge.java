/*
 * Client-only entry point that subscribes listeners on the mod bus to register entity renderers,
 * model layer definitions and a menu screen. Each registry lookup such as
 * WorldOfElements.ANASTASIA.get() sits inside its listener lambda, so it runs only when the event
 * fires, after the deferred registrations have resolved. The Anastasia, Rockbreed and Undead
 * Cultist renderers are paired with a layer definition registered under an ElementalRenderer layer
 * constant. The rock spider gets a renderer but no layer definition of its own in this file.
 */
package com.altetro.elementaldungeons.platform.neoforge;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.client.AnastasiaModel;
import com.altetro.elementaldungeons.client.AnastasiaScreen;
import com.altetro.elementaldungeons.client.ElementalRenderer;
import com.altetro.elementaldungeons.client.MagmaticChickenModel;
import com.altetro.elementaldungeons.client.UndeadCultistModel;
import com.altetro.elementaldungeons.inventory.AnastasiaMenu;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod(value = "elemental_dungeons", dist = Dist.CLIENT)
public class WorldOfElementsModClientNeoForge {

    /**
     * The mod loader supplies the mod event bus; one listener is added per registration, so adding
     * an entity means adding a matching renderer line and, if it has a custom model, a layer line.
     */
    public WorldOfElementsModClientNeoForge(IEventBus modBus) {
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.ANASTASIA.get(), ElementalRenderer::anastasia));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(ElementalRenderer.ANASTASIA_LAYER, AnastasiaModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.ROCKBREED.get(), ElementalRenderer::chicken));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(ElementalRenderer.CHICKEN_LAYER, MagmaticChickenModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.UNDEAD_CULTIST.get(), ElementalRenderer::cultist));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(ElementalRenderer.CULTIST_LAYER, UndeadCultistModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.ROCK_SPIDER.get(), ElementalRenderer::rockSpider));
        // Both projectile types are drawn by the vanilla ThrownItemRenderer, which shows the
        // projectile as a flat item sprite.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.CHAKRAM_SHOT.get(), ThrownItemRenderer::new));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(WorldOfElements.MAGMATIC_EGG_SHOT.get(), ThrownItemRenderer::new));
        // The explicit type arguments bind the GIVEMEEGGS menu type to AnastasiaScreen, so the
        // screen constructor lambda type-checks against AnastasiaMenu.
        modBus.addListener((RegisterMenuScreensEvent event) -> event.<AnastasiaMenu, AnastasiaScreen>register(WorldOfElements.GIVEMEEGGS.get(), (menu, inventory, title) -> new AnastasiaScreen(menu, inventory, title)));
    }
}
