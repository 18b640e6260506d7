/*
 * Describes a six-part humanoid mesh and wraps a part tree built from it in an entity model. Every
 * part is a single box hung straight off the root, with no nesting. The static createBodyLayer
 * yields the definition, and the constructor takes the root part made from such a definition.
 * Renderers and tests look those children up by the names given here.
 */
package com.altetro.elementaldungeons.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * A humanoid: head, body, two arms and two legs on a 64x64 texture.
 */
public class AnastasiaModel extends EntityModel<LivingEntityRenderState> {

    public AnastasiaModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The head box runs from y -8 to 0, so it sits on top of the body, whose box runs from 0
        // to 12.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -8, -4, 8, 8, 8), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4), PartPose.ZERO);
        // Arm pivots sit 5 to either side and 2 down. The right box spans x -3 to 1 and the left
        // -1 to 3, so the arms cover -8 to -4 and 4 to 8, flush with the body's sides at ±4.
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-3, -2, -2, 4, 12, 4), PartPose.offset(-5, 2, 0));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1, -2, -2, 4, 12, 4), PartPose.offset(5, 2, 0));
        // Legs pivot at y 12, the body's bottom, at x ±1.9. Each 4-wide box covers ±2 around its
        // pivot, so the two legs overlap by 0.2 at the centre line.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, 12, 4), PartPose.offset(-1.9F, 12, 0));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 48).addBox(-2, 0, -2, 4, 12, 4), PartPose.offset(1.9F, 12, 0));

        // The texture offsets above are pixel positions on this 64x64 sheet; the left arm and left
        // leg read from its lower half, at y 48.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
