/*
 * Checks that the resources the code refers to exist on the classpath and that each one names the
 * same ids back. The read helper finds a JSON file from a root, an id and a folder, then strips
 * all whitespace so that compact fragments like "key":"ns:path" match however the file is
 * formatted. The single test covers worldgen, the jukebox song and its sound, the armour
 * material's tag and asset, the entity and equipment textures, and the language keys of every item
 * and entity type in the registries.
 */
package com.altetro.elementaldungeons;

import static org.junit.jupiter.api.Assertions.*;

import com.altetro.elementaldungeons.client.ElementalRenderer;
import com.altetro.elementaldungeons.item.MagmaticChestplateItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class DataTest extends GameTest {
    /** The file under assets or data for an id, with its white space taken out. */
    static String read(String root, Identifier id, String folder, String suffix) throws IOException {
        String path = root + "/" + id.namespace() + "/" + folder + id.getPath() + suffix;
        try (InputStream in = DataTest.class.getClassLoader().getResourceAsStream(path)) {
            assertNotNull(in, path);
            // This removes every whitespace character, including spaces inside string values, so
            // expected fragments must be written without spaces too.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", "");
        }
    }

    static String quoted(Object text) { return "\"" + text + "\""; }

    @Test
    void shipsTheDataAndAssetsTheCodeNamesAndTheyReferBackToItsIds() throws IOException {
        // Takes the first feature added through BiomeModifications, so this assumes the divinity
        // placement is the first feature the mod adds.
        Identifier placed = BiomeModifications.FEATURES.get(0).feature().identifier();
        assertTrue(read("data", placed, "worldgen/placed_feature/", ".json").contains("\"feature\":" + quoted(placed)));
        // The configured feature must name the registered DIVINITY block's id under a Name key.
        assertTrue(read("data", placed, "worldgen/configured_feature/", ".json").contains("\"Name\":" + quoted(BuiltInRegistries.BLOCK.getKey(WorldOfElements.DIVINITY.get()))));

        Identifier sound = WorldOfElementsSounds.DIVINITY.get().location();
        // The song file is found through the disc item's own jukeboxSong key, so if that key and
        // the file path disagree, read fails its assertNotNull.
        String song = read("data", WorldOfElementsDiscs.DIVINITYDISC.get().properties.jukeboxSong.identifier(), "jukebox_song/", ".json");
        // Each fragment is checked on its own so that a failure names the missing one.
        for (String field : List.of("\"sound_event\":" + quoted(sound), "\"length_in_seconds\":25.0", "\"comparator_output\":0"))
            assertTrue(song.contains(field), field);
        // sounds.json sits at the namespace root, hence the empty folder. The sound's path must
        // appear in it as a JSON key.
        assertTrue(read("assets", Identifier.fromNamespaceAndPath(sound.namespace(), "sounds"), "", ".json").contains(quoted(sound.getPath()) + ":"));
        // The .ogg file is checked for existence only, not read.
        assertNotNull(getClass().getClassLoader().getResource("assets/" + sound.namespace() + "/sounds/" + sound.getPath() + ".ogg"));

        // The armour material's repair tag must list the magmatic fragment's item id.
        assertTrue(read("data", MagmaticChestplateItem.MATERIAL.repairIngredient().location(), "tags/item/", ".json").contains(quoted(
                BuiltInRegistries.ITEM.getKey(WorldOfElements.MAGMATIC_FRAGMENT.get()))));
        Identifier asset = MagmaticChestplateItem.MATERIAL.assetId().identifier();
        // The equipment asset file must contain its own id.
        assertTrue(read("assets", asset, "equipment/", ".json").contains(quoted(asset)));
        // The last entry is the worn-armour texture, built from the equipment asset id under
        // textures/entity/equipment/humanoid/.
        for (Identifier texture : List.of(ElementalRenderer.ANASTASIA_TEXTURE, ElementalRenderer.CHICKEN_TEXTURE, ElementalRenderer.CULTIST_TEXTURE,
                ElementalRenderer.SPIDER_TEXTURE, Identifier.fromNamespaceAndPath(asset.namespace(), "textures/entity/equipment/humanoid/" + asset.getPath() + ".png")))
            assertNotNull(getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.getPath()), texture.toString());

        // Seeds the list with keys that no item or entity type supplies: the creative tab title,
        // the ghost effect and the disc's song.
        List<String> keys = new ArrayList<>(List.of(WorldOfElements.ELEMENTAL_WORLD.get().getDisplayName().key(), "effect." + WorldOfElementsMod.MOD_ID + ".ghost",
                "jukebox_song." + WorldOfElementsMod.MOD_ID + ".divinitydisc"));
        BuiltInRegistries.ITEM.entrySet().forEach(item -> {
            keys.add(item.getValue().getDescriptionId());
            // appendHoverText gets null for context, tooltip display and flag, so every item's
            // tooltip code must run with those nulls or this test throws. The key of each line is
            // collected.
            item.getValue().appendHoverText(new ItemStack(item.getValue()), null, null, line -> keys.add(line.key()), null);
        });
        // Entity keys are built as entity.<mod id>.<registry path>.
        BuiltInRegistries.ENTITY_TYPE.entrySet().forEach(type -> keys.add("entity." + WorldOfElementsMod.MOD_ID + "." + type.getKey().identifier().getPath()));
        String lang = read("assets", WorldOfElementsMod.id("en_us"), "lang/", ".json");
        // Each key must be followed by a colon, so it has to appear as a JSON key in en_us.json
        // and not merely as a value.
        for (String key : keys) assertTrue(lang.contains(quoted(key) + ":"), key);
    }
}
