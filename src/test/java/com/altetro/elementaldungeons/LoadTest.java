/*
 * Checks shared by the Fabric and Forge client and server subclasses, each of which sets host in
 * its own @BeforeAll. The tests count the mod's entries per registry, compare creative tab
 * contents in order, check mob attributes and Rockbreed spawn rules, and confirm that a ghost is
 * restored on that loader's server tick. The last test shows that renderers, model layers and the
 * menu screen are bound when the host is a client, and that none are bound on a server.
 */
package com.altetro.elementaldungeons;

import static org.junit.jupiter.api.Assertions.*;

import com.altetro.elementaldungeons.client.AnastasiaModel;
import com.altetro.elementaldungeons.client.AnastasiaScreen;
import com.altetro.elementaldungeons.client.ElementalRenderer;
import com.altetro.elementaldungeons.client.MagmaticChickenModel;
import com.altetro.elementaldungeons.client.UndeadCultistModel;
import com.altetro.elementaldungeons.entity.Anastasia;
import com.altetro.elementaldungeons.inventory.AnastasiaMenu;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import launcher.Launcher;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** Loads the mod through the launcher on one loader and side; a subclass a load, each in a JVM of its own. */
abstract class LoadTest {
    /**
     * Set by each subclass. The tests also read its server, its client flag, its renderer map and
     * its loaded mod instances.
     */
    static Launcher host;

    static List<String> contents(CreativeModeTab tab) {
        // Lists item registry paths, without namespace, in the tab's display order.
        return tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
    }

    static List<String> contents(ResourceKey<CreativeModeTab> tab) { return contents(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab)); }

    @Test
    void registersEveryEntryAndFillsTheTabs() {
        Map<String, Integer> entries = new TreeMap<>();
        // Walks every registry and tallies the entries in the mod's namespace under the registry's
        // path; seven mod blocks, for example, give block=7.
        BuiltInRegistries.REGISTRY.entrySet().forEach(registry -> registry.getValue().entrySet().forEach(entry -> {
            if (entry.getKey().identifier().namespace().equals(WorldOfElementsMod.MOD_ID))
                entries.merge(registry.getKey().identifier().getPath(), 1, Integer::sum);
        }));
        // Map equality also fails when the mod writes to a registry not listed, so a new kind of
        // entry needs its own count here.
        assertEquals(Map.of("sound_event", 1, "mob_effect", 1, "block", 7, "entity_type", 6, "item", 22, "menu", 1, "creative_mode_tab", 1), entries);

        CreativeModeTab tab = WorldOfElements.ELEMENTAL_WORLD.get();
        assertEquals("itemGroup.tabelemental_world", tab.getDisplayName().key());
        assertSame(WorldOfElements.ELEMENTAL_CHAKRAM.get(), tab.getIconItem().getItem());
        // List equality checks order, so the tab must show ores, gems, weapon and magmatic items,
        // ghost items, flower and disc, and then the four spawn eggs, exactly as listed.
        assertEquals(List.of("air_ore", "earth_ore", "fire_ore", "water_ore", "air_gem", "earth_gem", "fire_gem", "water_gem",
                "elementalchakram", "magmatic_egg", "magmatic_fragment", "magmatic_chestplate_chestplate", "ectofruit", "ghosthoodie",
                "divinity", "divinitydisc", "anastasia", "rockbreed", "rock_spider", "undead_cultist"), contents(tab));
        // These lists are exact, so in these vanilla tabs only the mod's entries appear here: the
        // two marker blocks, the four eggs and the disc.
        assertEquals(List.of("skeletonisland", "skeletonislandspawner"), contents(CreativeModeTabs.BUILDING_BLOCKS));
        assertEquals(List.of("anastasia", "rockbreed", "rock_spider", "undead_cultist"), contents(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of("divinitydisc"), contents(CreativeModeTabs.TOOLS_AND_UTILITIES));
    }

    @Test
    void givesTheMobsAttributesAndTheRockbreedItsPlacement() {
        // All four living mobs must have attribute suppliers; the two thrown shot types are not
        // checked.
        for (EntityType<?> mob : List.of(WorldOfElements.ANASTASIA.get(), WorldOfElements.ROCKBREED.get(),
                WorldOfElements.ROCK_SPIDER.get(), WorldOfElements.UNDEAD_CULTIST.get()))
            assertTrue(DefaultAttributes.hasSupplier(mob));
        ServerLevel level = new ServerLevel();
        // On peaceful difficulty the Rockbreed's natural spawn check must return false.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(WorldOfElements.ROCKBREED.get()));
        assertFalse(SpawnPlacements.checkSpawnRules(WorldOfElements.ROCKBREED.get(), level, EntitySpawnReason.NATURAL, new BlockPos(0, 0, 0), level.random));
    }

    @Test
    void restoresAGhostOnTheLoadersServerTick() {
        ServerPlayer player = new ServerPlayer(host.server.overworld());
        host.server.getPlayerList().placeNewPlayer(player);
        // A spectator with the tag and no effect running is in the state the restore looks for.
        player.setGameMode(GameType.SPECTATOR);
        player.addTag(WorldOfElements.GHOST_TAG);
        // A single tickServer on this loader's host must be enough, so the restore has to be
        // hooked into that loader's own server tick.
        host.server.tickServer();
        assertEquals(GameType.SURVIVAL, player.gameMode.getGameModeForPlayer());
        assertFalse(player.entityTags().contains(WorldOfElements.GHOST_TAG));
    }

    @Test
    void bindsRenderersLayersAndTheScreenOnlyOnAClient() {
        ServerPlayer player = new ServerPlayer(host.server.overworld());
        Anastasia anastasia = WorldOfElements.ANASTASIA.get().create(host.server.overworld());
        // Interacting opens Anastasia's menu for the server player, which gives containerMenu a
        // menu type to look up below.
        anastasia.interact(player, InteractionHand.MAIN_HAND);
        Player clientPlayer = new Player(new ClientLevel());
        // A server load must have no renderers, no mod object whose class name contains Client,
        // and no screen factory for the menu type, so MenuScreens.create throws.
        if (!host.client) {
            assertEquals(Map.of(), host.renderers);
            assertTrue(host.mods.stream().noneMatch(mod -> mod.getClass().getSimpleName().contains("Client")));
            assertThrows(IllegalStateException.class, () -> MenuScreens.create(player.containerMenu.getType(), 1, clientPlayer.getInventory(), Component.translatable("")));
            return;
        }
        // Four mob renderers plus two thrown-shot renderers.
        assertEquals(6, host.renderers.size());
        // Anastasia and the cultist have the same six humanoid parts but different textures.
        assertMob(WorldOfElements.ANASTASIA.get(), AnastasiaModel.class, "anastasia.png", "head", "body", "right_arm", "left_arm", "right_leg", "left_leg");
        assertMob(WorldOfElements.UNDEAD_CULTIST.get(), UndeadCultistModel.class, "zombie.png", "head", "body", "right_arm", "left_arm", "right_leg", "left_leg");
        assertMob(WorldOfElements.ROCKBREED.get(), MagmaticChickenModel.class, "chicketexn.png", "head", "bill", "chin", "body", "right_leg", "left_leg", "right_wing", "left_wing");
        // The rock spider uses vanilla's SpiderModel; only its head part is checked.
        assertMob(WorldOfElements.ROCK_SPIDER.get(), SpiderModel.class, "spidercopy.png", "head");
        // Both shot entities are drawn as thrown items.
        assertInstanceOf(ThrownItemRenderer.class, host.renderers.get(WorldOfElements.CHAKRAM_SHOT.get()));
        assertInstanceOf(ThrownItemRenderer.class, host.renderers.get(WorldOfElements.MAGMATIC_EGG_SHOT.get()));

        // The screen is built from the server menu's type and id with a client player's inventory;
        // the title only labels it.
        AnastasiaScreen screen = assertInstanceOf(AnastasiaScreen.class, MenuScreens.create(player.containerMenu.getType(),
                player.containerMenu.containerId, clientPlayer.getInventory(), Component.translatable("entity.elemental_dungeons.anastasia")));
        assertInstanceOf(AnastasiaMenu.class, player.containerMenu);
        // Both sides must have the same slot count, so slot indexes sent between server and client
        // refer to the same slots.
        assertEquals(player.containerMenu.slots.size(), screen.getMenu().slots.size());
    }

    private static void assertMob(EntityType<?> type, Class<?> modelType, String texture, String... parts) {
        ElementalRenderer<?> renderer = assertInstanceOf(ElementalRenderer.class, host.renderers.get(type));
        EntityModel<LivingEntityRenderState> model = renderer.getModel();
        assertInstanceOf(modelType, model);
        for (String part : parts) assertNotNull(model.root().getChild(part));
        // The texture is requested with a fresh render state, so it must not depend on any
        // particular entity.
        assertEquals(WorldOfElementsMod.id("textures/" + texture), renderer.getTextureLocation(renderer.createRenderState()));
    }
}
