/*
 * Runs LoadTest's checks with the mod loaded on Fabric as a client.
 */
package com.altetro.elementaldungeons;

import launcher.Launcher;
import org.junit.jupiter.api.BeforeAll;

class FabricClientTest extends LoadTest {
    @BeforeAll
    static void load() { host = Launcher.load("fabric", true); }
}
