/*
 * Creates the mod's mob effect, blocks, entities, items, spawn eggs, menu and creative tab through
 * a Registrar, and stores each result as a static supplier. Every supplier field stays null until
 * register has run. Several factories call get on other fields: block items read their block, the
 * shooting items read their shot type, and the tab reads item suppliers. Each of those fields must
 * therefore be assigned before its factory or the tab runs. The file also keeps the ghost cycle.
 * haunt tags a player and switches them to spectator, and onServerTick puts back their earlier
 * game mode once the ghost effect is gone.
 */
package com.altetro.elementaldungeons;

import com.altetro.elementaldungeons.block.DivinityBlock;
import com.altetro.elementaldungeons.block.InvisibleBlock;
import com.altetro.elementaldungeons.effect.GhostEffect;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.entity.ElementalShot;
import com.altetro.elementaldungeons.entity.MagmaticChicken;
import com.altetro.elementaldungeons.entity.RockSpider;
import com.altetro.elementaldungeons.entity.UndeadCultist;
import com.altetro.elementaldungeons.inventory.AnastasiaMenu;
import com.altetro.elementaldungeons.item.EctofruitItem;
import com.altetro.elementaldungeons.item.ElementalShotItem;
import com.altetro.elementaldungeons.item.GhostHoodieItem;
import com.altetro.elementaldungeons.item.MagmaticChestplateItem;
import com.altetro.elementaldungeons.item.TooltipItem;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class WorldOfElements {
    /**
     * The four element ores get a very low break time but a very high explosion resistance, so
     * players break them almost at once while explosions barely touch them.
     */
    public static final float CORE_STRENGTH = 0.05F;
    public static final float CORE_RESISTANCE = 500.0F;
    public static final float AIR_CORE_FRICTION = 0.8F;
    /**
     * Light levels are block light values in the range 0 to 15, and FIRE_CORE_LIGHT is the
     * maximum.
     */
    public static final int AIR_CORE_LIGHT = 11;
    public static final int EARTH_CORE_LIGHT = 5;
    public static final int FIRE_CORE_LIGHT = 15;
    public static final int WATER_CORE_LIGHT = 14;
    public static final int DIVINITY_LIGHT = 11;
    public static final float MARKER_STRENGTH = 1.0F;
    public static final int GHOST_COLOR = -7238002;
    /**
     * Entity tag stored on a player while haunt has put them into spectator. It carries the mod id
     * as a prefix so it cannot clash with other tags.
     */
    public static final String GHOST_TAG = WorldOfElementsMod.MOD_ID + ".ghost";
    public static final int ANASTASIA_EGG_BASE = -11253436;
    public static final int ANASTASIA_EGG_SPOTS = -6801866;
    public static final int CHICKEN_EGG_BASE = -7403706;
    public static final int CHICKEN_EGG_SPOTS = -1167055;
    public static final int SPIDER_EGG_BASE = -6737152;
    public static final int SPIDER_EGG_SPOTS = -13395712;
    public static final int CULTIST_EGG_BASE = -11253436;
    public static final int CULTIST_EGG_SPOTS = -13751252;

    /**
     * Assigned in register. effect() and onServerTick call get on it, so they need register to
     * have run first.
     */
    public static Supplier<MobEffect> GHOST;

    public static Supplier<Block> AIR_ORE, EARTH_ORE, FIRE_ORE, WATER_ORE;
    public static Supplier<Block> DIVINITY, SKELETONISLAND, SKELETONISLANDSPAWNER;

    public static Supplier<EntityType<MagmaticChicken>> ROCKBREED;
    public static Supplier<EntityType<Anastasia>> ANASTASIA;
    public static Supplier<EntityType<RockSpider>> ROCK_SPIDER;
    public static Supplier<EntityType<UndeadCultist>> UNDEAD_CULTIST;
    /**
     * Both projectile types use the ElementalShot class and differ only by the Kind passed to its
     * constructor.
     */
    public static Supplier<EntityType<ElementalShot>> CHAKRAM_SHOT, MAGMATIC_EGG_SHOT;

    public static Supplier<Item> AIR_ORE_ITEM, EARTH_ORE_ITEM, FIRE_ORE_ITEM, WATER_ORE_ITEM;
    public static Supplier<Item> DIVINITY_ITEM, SKELETONISLAND_ITEM, SKELETONISLANDSPAWNER_ITEM;
    public static Supplier<Item> AIR_GEM, EARTH_GEM, FIRE_GEM, WATER_GEM;
    public static Supplier<Item> ELEMENTAL_CHAKRAM, MAGMATIC_EGG, MAGMATIC_FRAGMENT, MAGMATIC_CHESTPLATE;
    public static Supplier<Item> ECTOFRUIT, GHOST_HOODIE;

    public static Supplier<Item> ANASTASIA_SPAWN_EGG, ROCKBREED_SPAWN_EGG;
    public static Supplier<Item> ROCK_SPIDER_SPAWN_EGG, UNDEAD_CULTIST_SPAWN_EGG;

    public static Supplier<MenuType<AnastasiaMenu>> GIVEMEEGGS;

    public static Supplier<CreativeModeTab> ELEMENTAL_WORLD;

    /**
     * Each entry's factory receives the ResourceKey built from its path. Items must carry that key
     * in their properties through setId, which the helpers below apply.
     */
    public static void register(Registrar registrar) {
        // The effect factory ignores its key.
        GHOST = registrar.register(Registries.MOB_EFFECT, "ghost", n -> new GhostEffect());

        // A friction of 0.8 is above the block default of 0.6, so entities slide further on air
        // ore.
        AIR_ORE = block(registrar, "air_ore", n -> new Block(core(n, AIR_CORE_LIGHT, SoundType.GLASS).friction(AIR_CORE_FRICTION)));
        EARTH_ORE = block(registrar, "earth_ore", n -> new Block(core(n, EARTH_CORE_LIGHT, SoundType.WOOD)));
        FIRE_ORE = block(registrar, "fire_ore", n -> new Block(core(n, FIRE_CORE_LIGHT, SoundType.METAL)));
        WATER_ORE = block(registrar, "water_ore", n -> new Block(core(n, WATER_CORE_LIGHT, SoundType.SLIME_BLOCK)));
        // Divinity acts like a plant: no collision, breaks instantly, gets a random horizontal
        // offset, and is destroyed instead of moved when a piston pushes it.
        DIVINITY = block(registrar, "divinity", n -> new DivinityBlock(blockProperties(n)
                .mapColor(MapColor.PLANT)
                .noCollision()
                .instabreak()
                .sound(SoundType.GRASS)
                .lightLevel(state -> DIVINITY_LIGHT)
                .offsetType(BlockBehaviour.OffsetType.XZ)
                .pushReaction(PushReaction.DESTROY)));
        // Both marker blocks use marker(), so they drop nothing and do not occlude. noCollision
        // lets entities pass through them.
        SKELETONISLAND = block(registrar, "skeletonisland", n -> new InvisibleBlock(marker(n).noCollision()));
        SKELETONISLANDSPAWNER = block(registrar, "skeletonislandspawner", n -> new InvisibleBlock(marker(n).noCollision()));

        // Three mob types are immune to fire; the rock spider is not. It is also the only one in
        // the CREATURE category, while the others are MONSTER.
        ROCKBREED = entity(registrar, "rockbreed", EntityType.Builder.of(MagmaticChicken::new, MobCategory.MONSTER)
                .sized(MagmaticChicken.WIDTH, MagmaticChicken.HEIGHT)
                .fireImmune()
                .clientTrackingRange(8));
        ANASTASIA = entity(registrar, "anastasia", EntityType.Builder.of(Anastasia::new, MobCategory.MONSTER)
                .sized(Anastasia.WIDTH, Anastasia.HEIGHT)
                .fireImmune()
                .clientTrackingRange(8));
        ROCK_SPIDER = entity(registrar, "rock_spider", EntityType.Builder.of(RockSpider::new, MobCategory.CREATURE)
                .sized(RockSpider.WIDTH, RockSpider.HEIGHT)
                .clientTrackingRange(8));
        UNDEAD_CULTIST = entity(registrar, "undead_cultist", EntityType.Builder.of(UndeadCultist::new, MobCategory.MONSTER)
                .sized(UndeadCultist.WIDTH, UndeadCultist.HEIGHT)
                .fireImmune()
                .clientTrackingRange(8));
        // Shots track at range 4 and send updates every 10 ticks, a lighter setup than the mobs
        // get.
        CHAKRAM_SHOT = entity(registrar, "entitybulletelementalchakram",
                EntityType.Builder.<ElementalShot>of((type, level) -> new ElementalShot(type, level, ElementalShot.Kind.CHAKRAM), MobCategory.MISC)
                        .sized(ElementalShot.SIZE, ElementalShot.SIZE)
                        .clientTrackingRange(4)
                        .updateInterval(10));
        MAGMATIC_EGG_SHOT = entity(registrar, "entitybulletmagmatic_egg",
                EntityType.Builder.<ElementalShot>of((type, level) -> new ElementalShot(type, level, ElementalShot.Kind.MAGMATIC_EGG), MobCategory.MISC)
                        .sized(ElementalShot.SIZE, ElementalShot.SIZE)
                        .clientTrackingRange(4)
                        .updateInterval(10));

        // Each block item reuses its block's path. The two live in separate registries, so the ids
        // do not clash.
        AIR_ORE_ITEM = blockItem(registrar, "air_ore", AIR_ORE);
        EARTH_ORE_ITEM = blockItem(registrar, "earth_ore", EARTH_ORE);
        FIRE_ORE_ITEM = blockItem(registrar, "fire_ore", FIRE_ORE);
        WATER_ORE_ITEM = blockItem(registrar, "water_ore", WATER_ORE);
        DIVINITY_ITEM = blockItem(registrar, "divinity", DIVINITY);
        SKELETONISLAND_ITEM = blockItem(registrar, "skeletonisland", SKELETONISLAND);
        SKELETONISLANDSPAWNER_ITEM = blockItem(registrar, "skeletonislandspawner", SKELETONISLANDSPAWNER);
        AIR_GEM = item(registrar, "air_gem", p -> new TooltipItem(p, 1));
        EARTH_GEM = item(registrar, "earth_gem", p -> new TooltipItem(p, 1));
        FIRE_GEM = item(registrar, "fire_gem", p -> new TooltipItem(p, 1));
        WATER_GEM = item(registrar, "water_gem", p -> new TooltipItem(p, 1));
        // The chakram stacks to 1 and the magmatic egg to 16. The shot type is passed as a lambda,
        // so CHAKRAM_SHOT is only read when the item calls it, not while the item is being built.
        ELEMENTAL_CHAKRAM = item(registrar, "elementalchakram",
                p -> new ElementalShotItem(p.stacksTo(1), 3,
                        ElementalShot.Kind.CHAKRAM, () -> CHAKRAM_SHOT.get()));
        MAGMATIC_EGG = item(registrar, "magmatic_egg",
                p -> new ElementalShotItem(p.stacksTo(16), 0,
                        ElementalShot.Kind.MAGMATIC_EGG, () -> MAGMATIC_EGG_SHOT.get()));
        MAGMATIC_FRAGMENT = item(registrar, "magmatic_fragment", Item::new);
        // Registered through properties() directly rather than item(). Its path is kept exactly as
        // written, because changing it changes the registry id of the chestplate.
        MAGMATIC_CHESTPLATE = registrar.register(Registries.ITEM, "magmatic_chestplate_chestplate", n -> MagmaticChestplateItem.create(properties(n)));
        ECTOFRUIT = item(registrar, "ectofruit", EctofruitItem::create);
        // Durability comes from GhostHoodieItem, and Item.Properties makes the hoodie unstackable
        // once a durability is set.
        GHOST_HOODIE = item(registrar, "ghosthoodie", p -> new GhostHoodieItem(p.durability(GhostHoodieItem.DURABILITY)));

        // Spawn egg items are registered in the item registry under the same path as their entity.
        // For example, the Anastasia egg has the item id "anastasia", not a "_spawn_egg" name.
        ANASTASIA_SPAWN_EGG = egg(registrar, "anastasia", ANASTASIA, ANASTASIA_EGG_BASE, ANASTASIA_EGG_SPOTS);
        ROCKBREED_SPAWN_EGG = egg(registrar, "rockbreed", ROCKBREED, CHICKEN_EGG_BASE, CHICKEN_EGG_SPOTS);
        ROCK_SPIDER_SPAWN_EGG = egg(registrar, "rock_spider", ROCK_SPIDER, SPIDER_EGG_BASE, SPIDER_EGG_SPOTS);
        UNDEAD_CULTIST_SPAWN_EGG = egg(registrar, "undead_cultist", UNDEAD_CULTIST, CULTIST_EGG_BASE, CULTIST_EGG_SPOTS);

        // AnastasiaMenu::new is the constructor the game calls when the menu opens. The menu is on
        // for the vanilla feature set.
        GIVEMEEGGS = registrar.register(Registries.MENU, "givemeeggs", n -> new MenuType<>(AnastasiaMenu::new, FeatureFlags.VANILLA_SET));

        // The mod's own tab uses the chakram as its icon. The icon is built lazily, so
        // ELEMENTAL_CHAKRAM only needs to be set when the tab is first drawn.
        ELEMENTAL_WORLD = registrar.register(Registries.CREATIVE_MODE_TAB, "elemental_world",
                n -> tab()
                        .title(Component.translatable("itemGroup.tabelemental_world"))
                        .icon(() -> new ItemStack(ELEMENTAL_CHAKRAM.get()))
                        .displayItems((params, output) -> {
                            // The order of this list is the order shown in the tab. It includes
                            // WorldOfElementsDiscs.DIVINITYDISC, so the discs must be registered
                            // before the tab's contents are built. The skeleton island marker
                            // items are left out and are added to Building Blocks instead.
                            for (var item : List.of(
                                    AIR_ORE_ITEM,
                                    EARTH_ORE_ITEM,
                                    FIRE_ORE_ITEM,
                                    WATER_ORE_ITEM,
                                    AIR_GEM,
                                    EARTH_GEM,
                                    FIRE_GEM,
                                    WATER_GEM,
                                    ELEMENTAL_CHAKRAM,
                                    MAGMATIC_EGG,
                                    MAGMATIC_FRAGMENT,
                                    MAGMATIC_CHESTPLATE,
                                    ECTOFRUIT,
                                    GHOST_HOODIE,
                                    DIVINITY_ITEM,
                                    WorldOfElementsDiscs.DIVINITYDISC,
                                    ANASTASIA_SPAWN_EGG,
                                    ROCKBREED_SPAWN_EGG,
                                    ROCK_SPIDER_SPAWN_EGG,
                                    UNDEAD_CULTIST_SPAWN_EGG)) {
                                // Calling get here fails if any listed supplier is still null when
                                // the tab fills.
                                output.accept(item.get());
                            }
                        })
                        .build());
    }

    /**
     * Adds items to vanilla tabs by passing suppliers. The caller decides when to resolve them, so
     * this can run before registration finishes.
     */
    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> output) {
        output.accept(CreativeModeTabs.BUILDING_BLOCKS, SKELETONISLAND_ITEM);
        output.accept(CreativeModeTabs.BUILDING_BLOCKS, SKELETONISLANDSPAWNER_ITEM);
        for (var egg : List.of(
                ANASTASIA_SPAWN_EGG,
                ROCKBREED_SPAWN_EGG,
                ROCK_SPIDER_SPAWN_EGG,
                UNDEAD_CULTIST_SPAWN_EGG)) {
            output.accept(CreativeModeTabs.SPAWN_EGGS, egg);
        }
    }

    // Returns haunted players to their earlier game mode once the ghost effect has ended.
    public static void onServerTick(MinecraftServer server) {
        // Runs over every online player on each call, so a haunted player is restored on the first
        // tick after the effect ends.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            boolean ghost = player.entityTags().contains(GHOST_TAG);
            // Being tagged without the effect means the ghost period is over, whether it timed out
            // or was removed. Untagged players are never touched.
            if (ghost && !player.hasEffect(effect(GHOST))) {
                player.removeTag(GHOST_TAG);
                GameType restored = player.gameMode.getPreviousGameModeForPlayer();
                // A previous mode of null or spectator falls back to survival. For example, a
                // creative player who was haunted has creative as their previous mode and goes
                // back to it, while a player with no previous mode lands in survival.
                player.setGameMode(restored == null || restored == GameType.SPECTATOR ? GameType.SURVIVAL : restored);
            }
        }
    }

    /**
     * Players already in spectator are skipped, so a real spectator is never tagged and later
     * pushed into survival. haunt does not add the GHOST effect itself. Unless the caller has made
     * it active, the next onServerTick finds the tag without the effect and restores the mode at
     * once.
     */
    public static void haunt(ServerPlayer player) {
        if (player.gameMode.getGameModeForPlayer() != GameType.SPECTATOR) {
            player.addTag(GHOST_TAG);
            player.setGameMode(GameType.SPECTATOR);
        }
    }

    /**
     * Spawn rule for a mob type: it refuses every spawn on peaceful, then applies the standard mob
     * spawn checks.
     */
    public static boolean checkChickenSpawn(EntityType<? extends Mob> type, ServerLevelAccessor level,
                                            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return level.getDifficulty() != Difficulty.PEACEFUL && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    /**
     * True only when the damage came straight from a thrown potion entity. Damage from a potion
     * effect over time has no such direct entity, so it returns false.
     */
    public static boolean potion(DamageSource source) {
        return source.getDirectEntity() instanceof AbstractThrownPotion;
    }

    /**
     * Matches fall, cactus, drowning and lightning damage. Any other type, including fire and
     * lava, returns false.
     */
    public static boolean ignoresEnvironment(DamageSource source) {
        return source.is(DamageTypes.FALL)
                || source.is(DamageTypes.CACTUS)
                || source.is(DamageTypes.DROWN)
                || source.is(DamageTypes.LIGHTNING_BOLT);
    }

    /**
     * Spawns the entity as a mob summon. EntityType.spawn returns null when the spawn fails, so
     * callers must allow for null.
     */
    public static Entity summon(Supplier<? extends EntityType<?>> type, ServerLevel level, BlockPos pos) {
        return type.get().spawn(level, pos, EntitySpawnReason.MOB_SUMMONED);
    }

    /**
     * Wraps the effect in a registry holder for APIs such as hasEffect. The effect must already be
     * in the built-in registry.
     */
    public static Holder<MobEffect> effect(Supplier<MobEffect> effect) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect.get());
    }

    /**
     * Shared properties for the four ores. The light level is the same for every block state.
     */
    private static BlockBehaviour.Properties core(ResourceKey<Block> id, int light, SoundType sound) {
        return blockProperties(id)
                .mapColor(MapColor.DIRT)
                .strength(CORE_STRENGTH, CORE_RESISTANCE)
                .sound(sound)
                .lightLevel(state -> light);
    }

    /**
     * The one-argument strength sets both break time and explosion resistance to MARKER_STRENGTH.
     */
    private static BlockBehaviour.Properties marker(ResourceKey<Block> id) {
        return blockProperties(id).strength(MARKER_STRENGTH).noOcclusion().noLootTable();
    }

    private static CreativeModeTab.Builder tab() {
        return FabricCreativeModeTab.builder();
    }

    private static Supplier<Block> block(Registrar registrar, String path, Function<ResourceKey<Block>, Block> blockFactory) {
        return registrar.register(Registries.BLOCK, path, blockFactory);
    }

    private static Supplier<Item> blockItem(Registrar registrar, String path, Supplier<Block> block) {
        // The block supplier is read inside the factory, so the block must be registered before
        // this item's factory runs.
        return registrar.register(Registries.ITEM, path, n -> new BlockItem(block.get(), blockItemProperties(n)));
    }

    private static Supplier<Item> item(Registrar registrar, String path, Function<Item.Properties, Item> factory) {
        return registrar.register(Registries.ITEM, path, n -> factory.apply(properties(n)));
    }

    /**
     * The builder is turned into an entity type with the entry's ResourceKey, which
     * EntityType.Builder.build takes as its id.
     */
    private static <T extends Entity> Supplier<EntityType<T>> entity(Registrar registrar, String path, EntityType.Builder<T> builder) {
        return registrar.register(Registries.ENTITY_TYPE, path, builder::build);
    }

    /**
     * The mob type comes from the entity supplier when the egg is built. The base and spots
     * arguments are not passed into the item properties.
     */
    private static Supplier<Item> egg(Registrar registrar, String path,
                                      Supplier<? extends EntityType<? extends Mob>> entity, int base, int spots) {
        return registrar.register(Registries.ITEM, path,
                n -> new SpawnEggItem(properties(n).spawnEgg(entity.get())));
    }

    private static BlockBehaviour.Properties blockProperties(ResourceKey<Block> id) {
        return BlockBehaviour.Properties.of().setId(id);
    }

    /**
     * Public so that item code elsewhere can build properties that already carry their registry
     * key.
     */
    public static Item.Properties properties(ResourceKey<Item> id) {
        return new Item.Properties().setId(id);
    }

    private static Item.Properties blockItemProperties(ResourceKey<Item> id) {
        // The block description prefix makes the item use its block's translation key, so the item
        // and block share one name.
        return new Item.Properties().setId(id).useBlockDescriptionPrefix();
    }
}
