/*
 * Client startup on Fabric. It binds each mod entity type to the renderer that draws it, registers
 * the model layers with the methods that build their geometry, and links the mod's menu type to
 * its screen. Each .get() reads an entry from the mod's registered content.
 */
package com.altetro.elementaldungeons.platform.fabric;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.client.AnastasiaModel;
import com.altetro.elementaldungeons.client.AnastasiaScreen;
import com.altetro.elementaldungeons.client.ElementalRenderer;
import com.altetro.elementaldungeons.client.MagmaticChickenModel;
import com.altetro.elementaldungeons.client.UndeadCultistModel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class WorldOfElementsModClientFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Renderer factories are passed as method references, so each renderer is built later by
        // the game rather than here.
        EntityRendererRegistry.register(WorldOfElements.ANASTASIA.get(), ElementalRenderer::anastasia);
        ModelLayerRegistry.registerModelLayer(ElementalRenderer.ANASTASIA_LAYER, AnastasiaModel::createBodyLayer);
        EntityRendererRegistry.register(WorldOfElements.ROCKBREED.get(), ElementalRenderer::chicken);
        ModelLayerRegistry.registerModelLayer(ElementalRenderer.CHICKEN_LAYER, MagmaticChickenModel::createBodyLayer);
        EntityRendererRegistry.register(WorldOfElements.UNDEAD_CULTIST.get(), ElementalRenderer::cultist);
        ModelLayerRegistry.registerModelLayer(ElementalRenderer.CULTIST_LAYER, UndeadCultistModel::createBodyLayer);
        EntityRendererRegistry.register(WorldOfElements.ROCK_SPIDER.get(), ElementalRenderer::rockSpider);
        // The two projectile types are drawn with the vanilla thrown item renderer, which shows
        // them as their item.
        EntityRendererRegistry.register(WorldOfElements.CHAKRAM_SHOT.get(), ThrownItemRenderer::new);
        EntityRendererRegistry.register(WorldOfElements.MAGMATIC_EGG_SHOT.get(), ThrownItemRenderer::new);
        // The menu type is typed to AnastasiaMenu, so the factory receives one.
        MenuScreens.register(WorldOfElements.GIVEMEEGGS.get(),
            (menu, inventory, title) -> new AnastasiaScreen(menu, inventory, title));
    }
}
