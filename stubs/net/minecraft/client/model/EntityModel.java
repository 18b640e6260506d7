// Stand-in for Minecraft's EntityModel: a baked root part; nothing is drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class EntityModel<S> {
    private final ModelPart root;

    protected EntityModel(ModelPart root) { this.root = root; }

    public ModelPart root() { return root; }
}
