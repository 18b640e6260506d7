// Stand-in for Minecraft's ServerPlayerGameMode: the game mode, and the one before it.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    private GameType previousGameModeForPlayer;

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }

    public boolean changeGameModeForPlayer(GameType mode) {
        if (mode == gameModeForPlayer) return false;
        previousGameModeForPlayer = gameModeForPlayer;
        gameModeForPlayer = mode;
        return true;
    }
}
