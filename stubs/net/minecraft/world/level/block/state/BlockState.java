// Stand-in for Minecraft's BlockState: a block's state, read through its block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;

public record BlockState(Block block) {
    public RenderShape getRenderShape() { return block.getRenderShape(this); }
    public int getLightEmission() { return block.properties.lightEmission.applyAsInt(this); }
}
