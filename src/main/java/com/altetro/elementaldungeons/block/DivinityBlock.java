/*
 * A flower block whose suspicious-stew effect is Saturation with a zero duration; everything else
 * comes from the supplied properties.
 */
package com.altetro.elementaldungeons.block;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DivinityBlock extends FlowerBlock {

    public DivinityBlock(BlockBehaviour.Properties properties) {
        super(MobEffects.SATURATION, 0, properties);
    }
}
