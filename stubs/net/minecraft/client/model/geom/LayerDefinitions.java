// Stand-in for Minecraft's LayerDefinitions: the layer definitions renderers may bake; the loaders add the mod's.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.spider.SpiderModel;

public class LayerDefinitions {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> ROOTS = new HashMap<>(Map.of(ModelLayers.SPIDER, SpiderModel::createSpiderBodyLayer));
}
