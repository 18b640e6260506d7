// Stand-in for Minecraft's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Monster extends PathfinderMob {
    public Monster(EntityType<?> type, Level level) { super(type, level); }

    /**
     * Lacks the attack damage Minecraft adds.
     */
    public static AttributeSupplier.Builder createMonsterAttributes() { return createMobAttributes(); }
}
