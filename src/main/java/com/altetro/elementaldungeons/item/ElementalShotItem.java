package com.altetro.elementaldungeons.item;

import com.altetro.elementaldungeons.entity.ElementalShot;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * A thrown item: each use throws one {@link ElementalShot} of its kind and uses one item up.
 */
public class ElementalShotItem extends TooltipItem {
    private final ElementalShot.Kind kind;
    /**
     * The entity type is resolved through the supplier only at use time.
     */
    private final Supplier<EntityType<ElementalShot>> shot;

    public ElementalShotItem(Item.Properties properties, int lines, ElementalShot.Kind kind,
                             Supplier<EntityType<ElementalShot>> shot) {
        super(properties, lines);
        this.kind = kind;
        this.shot = shot;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The shot is thrown on the server only; the item is used up on both sides, and not at
        // all in creative.
        if (!level.isClientSide())
            ElementalShot.launch(shot.get(), player, kind);
        player.getItemInHand(hand).consume(1, player);
        // SUCCESS is returned on the client as well, where nothing is thrown.
        return InteractionResult.SUCCESS;
    }
}
