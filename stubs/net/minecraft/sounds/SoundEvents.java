// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariant;
import net.minecraft.world.entity.animal.chicken.ChickenSoundVariants;

public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = new Holder<>(event("item.armor.equip_generic"));
    public static final SoundEvent CHICKEN_EGG = event("entity.chicken.egg");
    public static final SoundEvent SPIDER_AMBIENT = event("entity.spider.ambient");
    public static final SoundEvent SPIDER_HURT = event("entity.spider.hurt");
    public static final SoundEvent SPIDER_DEATH = event("entity.spider.death");
    public static final SoundEvent ZOMBIE_VILLAGER_AMBIENT = event("entity.zombie_villager.ambient");
    public static final SoundEvent ZOMBIE_VILLAGER_HURT = event("entity.zombie_villager.hurt");
    public static final SoundEvent ZOMBIE_VILLAGER_DEATH = event("entity.zombie_villager.death");
    public static final Map<ChickenSoundVariants.SoundSet, ChickenSoundVariant> CHICKEN_SOUNDS = Map.of(ChickenSoundVariants.SoundSet.CLASSIC,
            new ChickenSoundVariant(new ChickenSoundVariant.ChickenSoundSet(holder("entity.chicken.ambient"), holder("entity.chicken.hurt"),
                    holder("entity.chicken.death"), holder("entity.chicken.step"))));

    private static SoundEvent event(String path) { return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path)); }
    private static Holder<SoundEvent> holder(String path) { return new Holder<>(event(path)); }
}
