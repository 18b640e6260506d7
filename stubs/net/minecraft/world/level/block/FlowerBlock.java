// Stand-in for Minecraft's FlowerBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends Block {
    /**
     * Drops the stew effect, which Minecraft's FlowerBlock keeps.
     */
    public FlowerBlock(Holder<MobEffect> stewEffect, float seconds, Properties properties) { super(properties); }
}
