/*
 * Loads the mod as a NeoForge client once, before the inherited LoadTest tests run.
 */
package com.altetro.elementaldungeons;

import launcher.Launcher;
import org.junit.jupiter.api.BeforeAll;

class NeoForgeClientTest extends LoadTest {
    @BeforeAll
    static void load() { host = Launcher.load("neoforge", true); }
}
