/*
 * Loads the mod as a NeoForge server once, before the inherited LoadTest tests run.
 */
package com.altetro.elementaldungeons;

import launcher.Launcher;
import org.junit.jupiter.api.BeforeAll;

class NeoForgeServerTest extends LoadTest {
    @BeforeAll
    static void load() { host = Launcher.load("neoforge", false); }
}
