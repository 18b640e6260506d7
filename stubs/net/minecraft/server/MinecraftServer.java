// Stand-in for Minecraft's server: one level and its players; each tick runs the loader's hooks around the level's tick.
package net.minecraft.server;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList();
    private final Consumer<MinecraftServer> startTick, endTick;

    public MinecraftServer(Consumer<MinecraftServer> startTick, Consumer<MinecraftServer> endTick) {
        this.startTick = startTick;
        this.endTick = endTick;
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }

    public void tickServer() {
        startTick.accept(this);
        overworld.tick();
        endTick.accept(this);
    }
}
