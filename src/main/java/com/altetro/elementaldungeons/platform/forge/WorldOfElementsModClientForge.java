/*
 * Hooks the mod's client-side rendering and its menu screen into Forge through listeners on the
 * given mod event bus. Renderer listeners map each entity type to a renderer factory, and
 * layer-definition listeners supply the model layers that ElementalRenderer's layer constants
 * name, so both kinds of event must fire for an entity to draw. Entity and menu suppliers are read
 * inside the lambdas, so they are resolved only when the events fire, after registration has
 * filled them. The mod entry point calls this only on the client distribution.
 */
package com.altetro.elementaldungeons.platform.forge;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.client.AnastasiaModel;
import com.altetro.elementaldungeons.client.AnastasiaScreen;
import com.altetro.elementaldungeons.client.ElementalRenderer;
import com.altetro.elementaldungeons.client.MagmaticChickenModel;
import com.altetro.elementaldungeons.client.UndeadCultistModel;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class WorldOfElementsModClientForge {
    public static void init(IEventBus modBus) {
        // Registering a renderer and its layer definition in separate listeners works because
        // Forge fires both event types before it builds the renderers.
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.ANASTASIA.get(), ElementalRenderer::anastasia));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(
                                ElementalRenderer.ANASTASIA_LAYER, AnastasiaModel::createBodyLayer));

        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.ROCKBREED.get(), ElementalRenderer::chicken));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(
                                ElementalRenderer.CHICKEN_LAYER, MagmaticChickenModel::createBodyLayer));

        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.UNDEAD_CULTIST.get(), ElementalRenderer::cultist));
        modBus.addListener(
                (EntityRenderersEvent.RegisterLayerDefinitions event) ->
                        event.registerLayerDefinition(
                                ElementalRenderer.CULTIST_LAYER, UndeadCultistModel::createBodyLayer));
        // Rock spider gets a renderer but no layer definition of its own here, so its renderer
        // depends on layers registered elsewhere.
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.ROCK_SPIDER.get(), ElementalRenderer::rockSpider));

        // Both projectiles are drawn as their item by the vanilla ThrownItemRenderer, so they need
        // no model layer.
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.CHAKRAM_SHOT.get(), ThrownItemRenderer::new));
        modBus.addListener(
                (EntityRenderersEvent.RegisterRenderers event) ->
                        event.registerEntityRenderer(
                                WorldOfElements.MAGMATIC_EGG_SHOT.get(), ThrownItemRenderer::new));

        // MenuScreens.register is wrapped in enqueueWork so it runs on the main thread rather than
        // on the parallel mod-loading worker, and it binds the GIVEMEEGGS menu type to
        // AnastasiaScreen.
        modBus.addListener(
                (FMLClientSetupEvent event) ->
                        event.enqueueWork(
                                () ->
                                        MenuScreens.register(
                                                WorldOfElements.GIVEMEEGGS.get(),
                                                (menu, inventory, title) ->
                                                        new AnastasiaScreen(menu, inventory, title))));
    }
}
