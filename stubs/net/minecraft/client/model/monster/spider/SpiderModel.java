// Stand-in for Minecraft's SpiderModel: the vanilla spider layer, as parts only.
package net.minecraft.client.model.monster.spider;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class SpiderModel extends EntityModel<LivingEntityRenderState> {
    public SpiderModel(ModelPart root) { super(root); }

    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Only head, body0 and body1 are made here, unlike Minecraft's spider layer, which also
        // has eight legs.
        for (String part : new String[] {"head", "body0", "body1"}) mesh.getRoot().addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
