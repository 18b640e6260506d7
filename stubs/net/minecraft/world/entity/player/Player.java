// Stand-in for Minecraft's Player: an inventory, food, a creative flag and menus.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(EntityTypes.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    /**
     * Always false here; Minecraft's reads the player's game mode.
     */
    public boolean isCreative() { return false; }
    public OptionalInt openMenu(SimpleMenuProvider provider) { return OptionalInt.empty(); }

    @Override
    public boolean hasInfiniteMaterials() { return isCreative(); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return !isCreative() && super.hurtServer(level, source, amount); }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel level)
            for (int slot = 0; slot < inventory.getContainerSize(); slot++) inventory.getItem(slot).inventoryTick(level, this, null);
    }
}
