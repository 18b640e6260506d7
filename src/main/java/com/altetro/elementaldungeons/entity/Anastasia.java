/*
 * Defines a sturdy wandering mob that owns a two-slot container, exposes it through a menu opened
 * on right-click, saves and loads it with the entity, and empties it onto the ground when she
 * dies. Damage passes through a filter before the normal hurt logic, so ignored sources never
 * reach it. The container is the shared state: the menu, the save methods and the death drop all
 * work on the same SimpleContainer instance.
 */
package com.altetro.elementaldungeons.entity;

import com.altetro.elementaldungeons.WorldOfElements;
import com.altetro.elementaldungeons.inventory.AnastasiaMenu;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Anastasia, the Mage of Wind.
 *
 * <p>She never despawns and grants no experience. Arrows, direct hits from
 * players, potions and the environment do not hurt her. Right-clicking her
 * opens {@link AnastasiaMenu}, a two-slot inventory that is dropped when she
 * dies.
 */
public class Anastasia extends PathfinderMob {

    public static final float WIDTH = 0.6F;
    public static final float HEIGHT = 1.8F;

    public static final double MAX_HEALTH = 1024;
    public static final double ARMOR = 100;
    public static final double SPEED = 0.2;
    public static final double ATTACK_DAMAGE = 3;

    public static final float LEAP = 0.5F;

    public static final int SLOTS = 2;
    public static final String INVENTORY_KEY = "InventoryCustom";

    /**
     * Created once per entity and never replaced; saving, loading and dropping all read and write
     * its slots in place.
     */
    private final SimpleContainer inventory = new SimpleContainer(SLOTS);

    public Anastasia(EntityType<? extends Anastasia> type, Level level) {
        super(type, level);

        // No experience on death.
        xpReward = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.ARMOR, ARMOR)
                .add(Attributes.MOVEMENT_SPEED, SPEED)
                .add(Attributes.ATTACK_DAMAGE, ATTACK_DAMAGE);
    }

    /** Ambles about, looks around, floats, and leaps at her target. */
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(2, new RandomLookAroundGoal(this));
        goalSelector.addGoal(3, new FloatGoal(this));
        goalSelector.addGoal(4, new LeapAtTargetGoal(this, LEAP));
    }

    /** The two-slot inventory backing {@link AnastasiaMenu}. */
    public SimpleContainer inventory() {
        return inventory;
    }

    /** Arrows, direct player hits and the standard potion/environment immunity. */
    private static boolean ignores(DamageSource source) {
        // The first two tests look at the direct entity, so a player's melee hit and any arrow are
        // ignored. A thrown chakram's direct entity is the shot itself, so it is ignored only if
        // one of the other two tests matches.
        return source.getDirectEntity() instanceof Arrow
                || source.getDirectEntity() instanceof Player
                || WorldOfElements.potion(source)
                || WorldOfElements.ignoresEnvironment(source);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // An ignored source short-circuits to false without calling super, so no damage, knockback
        // or hurt handling happens.
        return !ignores(source) && super.hurtServer(level, source, amount);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Holding a spawn egg falls through to the default interaction instead of opening the
        // menu.
        if (player.getItemInHand(hand).getItem() instanceof SpawnEggItem) {
            return super.mobInteract(player, hand);
        }

        // Only the server opens the menu, but both sides return success, so the click is consumed
        // either way.
        if (!level().isClientSide()) {
            player.openMenu(new SimpleMenuProvider(
                    (id, inventory, user) -> new AnastasiaMenu(id, inventory, this),
                    Component.translatable("entity.elemental_dungeons.anastasia")
            ));
        }

        return InteractionResult.SUCCESS;
    }

    /** Never despawns. */
    @Override
    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // A null sound leaves her silent when hurt; the death sound below does the same.
        return null;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return null;
    }

    @Override
    protected void dropEquipment(ServerLevel level) {
        super.dropEquipment(level);

        dropInventory(level);
    }

    /** Drops the inventory on death, skipping items that are prevented from dropping. */
    private void dropInventory(ServerLevel level) {
        for (int slot = 0; slot < SLOTS; slot++) {
            // removeItemNoUpdate leaves the slot empty as it takes the stack, so a later save or a
            // second drop finds nothing there.
            ItemStack stack = inventory.removeItemNoUpdate(slot);
            // Stacks with an enchantment carrying the prevent-equipment-drop effect are removed
            // but never spawned. An empty stack reports false here and is then skipped by the
            // isEmpty check.
            boolean vanishes = EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP);

            if (!stack.isEmpty() && !vanishes) {
                spawnAtLocation(level, stack);
            }
        }
    }

    /** Both slots, captured for writing. */
    private NonNullList<ItemStack> items() {
        // Sized to SLOTS and prefilled with EMPTY, so every slot index exists even when the
        // container holds nothing.
        NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);

        for (int slot = 0; slot < SLOTS; slot++) {
            items.set(slot, inventory.getItem(slot));
        }

        return items;
    }

    /** Fills the inventory back in from a saved list. */
    private void setItems(NonNullList<ItemStack> items) {
        for (int slot = 0; slot < SLOTS; slot++) {
            inventory.setItem(slot, items.get(slot));
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);

        // Stored in its own child under INVENTORY_KEY.
        ContainerHelper.saveAllItems(output.child(INVENTORY_KEY), items());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);

        // Items load into a fresh list first; childOrEmpty gives an empty input when the key is
        // absent, so a save without it leaves every slot EMPTY.
        NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input.childOrEmpty(INVENTORY_KEY), items);
        // setItems overwrites every slot, even with EMPTY, so nothing held before the load
        // survives.
        setItems(items);
    }
}
