// Stand-in for Minecraft's EntityTypes: the vanilla types the mod and the host use; a vex is a plain monster here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;

public class EntityTypes {
    public static final EntityType<Player> PLAYER = EntityType.Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC).build(null);
    public static final EntityType<Monster> VEX = EntityType.Builder.of(Monster::new, MobCategory.MONSTER).sized(0.4F, 0.8F).build(null);
    public static final EntityType<ItemEntity> ITEM = EntityType.Builder.<ItemEntity>of((type, level) -> new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY), MobCategory.MISC).sized(0.25F, 0.25F).build(null);
    public static final EntityType<Arrow> ARROW = EntityType.Builder.of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).build(null);
}
