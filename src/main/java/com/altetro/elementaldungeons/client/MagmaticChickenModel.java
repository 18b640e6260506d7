/*
 * Describes an eight-part chicken-shaped mesh and wraps a part tree built from it in an entity
 * model. All parts are siblings under the root, and createBodyLayer yields the definition that the
 * constructor's root part is made from. The boxes are placed so the head group, wings and legs
 * meet the body's edges.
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
 * The Rockbreed's chicken shape: head with bill and chin, body, two legs and two wings on a
 * 64x32 texture.
 */
public class MagmaticChickenModel extends EntityModel<LivingEntityRenderState> {

    public MagmaticChickenModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Head, bill and chin all take this pose as siblings rather than as children of the head.
        // Anything that turns the head must therefore pose all three alike, or they come apart.
        PartPose head = PartPose.offset(0, 15, -4);

        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2, -6, -2, 4, 6, 3), head);
        // The bill reaches z -4, against the head's front at -2, so it juts 2 units forward. The
        // chin hangs below it at y -2 to 0.
        root.addOrReplaceChild("bill", CubeListBuilder.create().texOffs(14, 0).addBox(-2, -4, -4, 4, 2, 2), head);
        root.addOrReplaceChild("chin", CubeListBuilder.create().texOffs(14, 4).addBox(-1, -2, -3, 2, 2, 2), head);
        // With its pivot at y 16 and a box 6 tall centred on it, the body spans y 13 to 19. Those
        // are exactly the pivot heights of the wings (13) and the legs (19).
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 9).addBox(-3, -3, -4, 6, 6, 8), PartPose.offset(0, 16, 0));
        // Both legs share one texture region, as do both wings, so each pair shows the same
        // pixels.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(26, 0).addBox(-1, 0, -3, 3, 5, 3), PartPose.offset(-2, 19, 1));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(26, 0).addBox(-1, 0, -3, 3, 5, 3), PartPose.offset(1, 19, 1));
        // Wing pivots sit at x ±4. Each 1-wide box extends inward from its pivot, covering -4 to
        // -3 and 3 to 4, so the wings lie flush against the body's sides at ±3.
        root.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(24, 13).addBox(0, 0, -3, 1, 4, 6), PartPose.offset(-4, 13, 0));
        root.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(24, 13).addBox(-1, 0, -3, 1, 4, 6), PartPose.offset(4, 13, 0));

        // All texture offsets above are pixel positions on this 64x32 sheet.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
