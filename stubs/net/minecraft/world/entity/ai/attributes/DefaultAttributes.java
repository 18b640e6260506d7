// Stand-in for Minecraft's DefaultAttributes: the loaders add the mod's; a living type without any cannot spawn.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;

public class DefaultAttributes {
    /**
     * Only two types, in a mutable map; Minecraft's is immutable and covers every vanilla living
     * type.
     */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityTypes.PLAYER, LivingEntity.createLivingAttributes().build(),
            EntityTypes.VEX, Monster.createMonsterAttributes().build()));

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        if (!hasSupplier(type)) throw new IllegalStateException("No default attributes for an entity type");
        return SUPPLIERS.get(type);
    }
}
