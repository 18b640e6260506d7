/*
 * Entity model for the undead cultist whose layer is AnastasiaModel's humanoid mesh. Both models
 * therefore share part names and box layout, and any change to that mesh changes both.
 */
package com.altetro.elementaldungeons.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * The undead cultist wears Anastasia's humanoid shape.
 */
public class UndeadCultistModel extends EntityModel<LivingEntityRenderState> {

    public UndeadCultistModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return AnastasiaModel.createBodyLayer();
    }
}
