/*
 * Runs LoadTest's checks on a Fabric server load and adds one test of the biome changes the mod
 * records through Fabric's API. That test reads the first recorded feature and the first recorded
 * spawn. It then tests their biome selectors against one vanilla biome that should match and one
 * that should not.
 */
package com.altetro.elementaldungeons;

import static org.junit.jupiter.api.Assertions.*;

import launcher.Launcher;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricServerTest extends LoadTest {
    @BeforeAll
    static void load() { host = Launcher.load("fabric", false); }

    /**
     * Builds a key in the minecraft namespace; for example, biome("jungle") gives
     * minecraft:jungle.
     */
    static ResourceKey<Biome> biome(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }

    @Test
    void addsTheDivinityFeatureToJunglesAndRockbreedsToTheNetherWastes() {
        // Assumes the divinity feature is the first one the mod adds.
        BiomeModifications.Feature feature = BiomeModifications.FEATURES.get(0);
        assertTrue(feature.biomes().test(biome("jungle")));
        assertFalse(feature.biomes().test(biome("plains")));
        assertEquals(GenerationStep.Decoration.VEGETAL_DECORATION, feature.step());
        assertEquals(ResourceKey.create(Registries.PLACED_FEATURE, WorldOfElementsMod.id("divinity")), feature.feature());

        // Likewise assumes the Rockbreed spawn is the first spawn entry added.
        BiomeModifications.Spawn spawn = BiomeModifications.SPAWNS.get(0);
        assertTrue(spawn.biomes().test(biome("nether_wastes")));
        assertFalse(spawn.biomes().test(biome("jungle")));
        assertEquals(MobCategory.MONSTER, spawn.category());
        assertSame(WorldOfElements.ROCKBREED.get(), spawn.type());
        // With weight 50 and minimum and maximum group size both 2, every group of Rockbreeds that
        // spawns is a pair.
        assertEquals(50, spawn.weight());
        assertEquals(2, spawn.minGroupSize());
        assertEquals(2, spawn.maxGroupSize());
    }
}
