// Stand-in for Minecraft's ModelLayers: the vanilla layer the mod reuses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public class ModelLayers {
    public static final ModelLayerLocation SPIDER = new ModelLayerLocation(Identifier.withDefaultNamespace("spider"), "main");
}
