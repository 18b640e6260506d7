/*
 * Tests how the ghost effect and GHOST_TAG drive a player's game mode across server ticks. While
 * the effect runs, the player is a spectator and carries the tag. Once it ends, the earlier mode
 * returns and the tag is removed. A tag left with no earlier mode, or with spectator as the
 * earlier mode, falls back to survival.
 */
package com.altetro.elementaldungeons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class GhostTest extends GameTest {
    /**
     * Ghost at amplifier 0, lasting the given number of ticks.
     */
    static MobEffectInstance ghost(int ticks) { return new MobEffectInstance(WorldOfElements.effect(WorldOfElements.GHOST), ticks, 0); }

    static boolean tagged(ServerPlayer player) { return player.entityTags().contains(WorldOfElements.GHOST_TAG); }

    @Test
    void hauntsWhileGhostLastsThenGivesBackTheEarlierMode() {
        ServerPlayer survivor = player(), builder = player();
        builder.setGameMode(GameType.CREATIVE);
        survivor.addEffect(ghost(3));
        builder.addEffect(ghost(3));
        // Two ticks into a three-tick effect, both players are spectators and tagged, whatever
        // mode they started in.
        tick(2);
        for (ServerPlayer player : List.of(survivor, builder)) {
            assertEquals(GameType.SPECTATOR, player.gameMode.getGameModeForPlayer());
            assertTrue(tagged(player));
        }
        // The third tick ends the effect, and each player gets back its own earlier mode: survival
        // for the default player, creative for the builder.
        tick(1);
        assertEquals(GameType.SURVIVAL, survivor.gameMode.getGameModeForPlayer());
        assertEquals(GameType.CREATIVE, builder.gameMode.getGameModeForPlayer());
        assertFalse(tagged(survivor) || tagged(builder));
    }

    @Test
    void leavesAPlayerAlreadyInSpectatorAlone() {
        ServerPlayer watcher = player();
        watcher.setGameMode(GameType.SPECTATOR);
        // A player who was already spectating when the one-tick effect began is neither switched
        // nor left tagged.
        watcher.addEffect(ghost(1));
        tick(2);
        assertEquals(GameType.SPECTATOR, watcher.gameMode.getGameModeForPlayer());
        assertFalse(tagged(watcher));
    }

    @Test
    void fallsBackToSurvivalWithoutAnEarlierModeOrFromSpectator() {
        ServerPlayer fresh = player(), returning = player();
        returning.setGameMode(GameType.SPECTATOR);
        // Going through spectator to adventure makes adventure the current mode and spectator the
        // earlier one.
        returning.setGameMode(GameType.ADVENTURE);
        // Tags set by hand with no effect running, as if a ghost's effect had already ended; a
        // single tick is enough to restore them.
        fresh.addTag(WorldOfElements.GHOST_TAG);
        returning.addTag(WorldOfElements.GHOST_TAG);
        tick(1);
        assertEquals(GameType.SURVIVAL, fresh.gameMode.getGameModeForPlayer());
        // The returning player's earlier mode is spectator, so it is not reused and the player
        // falls back to survival like the fresh one.
        assertEquals(GameType.SURVIVAL, returning.gameMode.getGameModeForPlayer());
    }
}
