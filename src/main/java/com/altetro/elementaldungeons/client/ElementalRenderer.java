/*
 * Builds renderers for four mobs from one generic class: each static factory bakes a model layer
 * from the renderer context, wraps it in a model and pairs it with a fixed texture. The factories
 * take only the context, so they match EntityRendererProvider and can be registered as method
 * references. When drawing, the base MobRenderer fills a plain living render state, and the
 * texture lookup returns the one stored at construction. As a result, every entity drawn by one
 * renderer instance shares a texture.
 */
package com.altetro.elementaldungeons.client;

import com.altetro.elementaldungeons.WorldOfElementsMod;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.entity.UndeadCultist;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

/**
 * Shared renderer for the elemental mobs; each one differs only in its model
 * and texture.
 */
public class ElementalRenderer<T extends Mob>
        extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {

    /**
     * Each of these layer locations needs a matching layer definition registered before bakeLayer
     * can build the model; the rock spider instead uses the game's own spider layer.
     */
    public static final ModelLayerLocation ANASTASIA_LAYER = new ModelLayerLocation(
            WorldOfElementsMod.id("anastasia"), "main");
    public static final ModelLayerLocation CHICKEN_LAYER = new ModelLayerLocation(
            WorldOfElementsMod.id("rockbreed"), "main");
    public static final ModelLayerLocation CULTIST_LAYER = new ModelLayerLocation(
            WorldOfElementsMod.id("undead_cultist"), "main");

    public static final Identifier ANASTASIA_TEXTURE = WorldOfElementsMod.id("textures/anastasia.png");
    public static final Identifier CHICKEN_TEXTURE = WorldOfElementsMod.id("textures/chicketexn.png");
    public static final Identifier CULTIST_TEXTURE = WorldOfElementsMod.id("textures/zombie.png");
    public static final Identifier SPIDER_TEXTURE = WorldOfElementsMod.id("textures/spidercopy.png");

    /**
     * Shadow radius passed to MobRenderer, shared by all four mobs whatever their size.
     */
    public static final float SHADOW = 0.5F;

    private final Identifier texture;

    public ElementalRenderer(
            EntityRendererProvider.Context context,
            EntityModel<LivingEntityRenderState> model,
            Identifier texture
    ) {
        super(context, model, SHADOW);
        this.texture = texture;
    }

    public static ElementalRenderer<Anastasia> anastasia(EntityRendererProvider.Context context) {
        return new ElementalRenderer<>(
                context,
                new AnastasiaModel(context.bakeLayer(ANASTASIA_LAYER)),
                ANASTASIA_TEXTURE
        );
    }

    public static ElementalRenderer<MagmaticChicken> chicken(EntityRendererProvider.Context context) {
        return new ElementalRenderer<>(
                context,
                new MagmaticChickenModel(context.bakeLayer(CHICKEN_LAYER)),
                CHICKEN_TEXTURE
        );
    }

    public static ElementalRenderer<UndeadCultist> cultist(EntityRendererProvider.Context context) {
        return new ElementalRenderer<>(
                context,
                new UndeadCultistModel(context.bakeLayer(CULTIST_LAYER)),
                CULTIST_TEXTURE
        );
    }

    /**
     * Only the texture differs from a vanilla spider, because the model is baked from the standard
     * spider layer.
     */
    public static ElementalRenderer<RockSpider> rockSpider(EntityRendererProvider.Context context) {
        return new ElementalRenderer<>(
                context,
                new SpiderModel(context.bakeLayer(ModelLayers.SPIDER)),
                SPIDER_TEXTURE
        );
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        // No extra per-mob fields are needed, since the texture comes from the renderer rather
        // than from the state.
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        // The state is ignored: the texture is fixed per renderer, not per entity.
        return texture;
    }
}
