/*
 * A block kind whose every state reports RenderShape.INVISIBLE, so the renderer draws no model for
 * it, while collision, hardness and the rest come from the properties passed in.
 */
package com.altetro.elementaldungeons.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A marker block that is never drawn.
 */
public class InvisibleBlock extends Block {

    public InvisibleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
