/*
 * Base for tests that need a live server level. Static fields hold the launcher host, the
 * overworld and its damage sources, and every test method of a subclass shares them. Helpers add
 * players and entities to that level and advance the server one tick at a time.
 */
package com.altetro.elementaldungeons;

import java.util.function.Supplier;

import launcher.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod on Fabric as a server; each test starts on an empty, seeded level. */
abstract class GameTest {
    static Launcher host;
    static ServerLevel level;
    static DamageSources sources;

    @BeforeAll
    static void load() {
        host = Launcher.load("fabric", false);
        level = host.server.overworld();
        sources = level.damageSources();
    }

    @BeforeEach
    void emptyTheLevel() {
        // Clearing both lists stops entities and players from earlier tests leaking into counts
        // and ticks.
        level.getAllEntities().clear();
        host.server.getPlayerList().getPlayers().clear();
        // Reseeding to 7 before each test makes random outcomes repeat whatever order the tests
        // run in.
        level.random.setSeed(7);
    }

    static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(level);
        // Registering with the player list is what makes the player part of the server, and
        // emptyTheLevel clears that list again before the next test.
        host.server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    static <T extends Entity> T spawn(Supplier<EntityType<T>> type, double x, double y, double z) {
        T entity = type.get().create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static void tick(int ticks) {
        // Each iteration is one full server tick, so effect durations and per-tick handlers
        // advance by exactly one per step.
        for (int tick = 0; tick < ticks; tick++) host.server.tickServer();
    }

    /**
     * Counts entities of exactly this type across the overworld only.
     */
    static long count(EntityType<?> type) { return level.getAllEntities().stream().filter(entity -> entity.getType() == type).count(); }
}
