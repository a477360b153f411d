// Stand-in for Minecraft: a player on the server side, with its game mode (block use and breaking).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;

    /**
     * Stand-in constructor: a player in the given level (the game also takes the server and a profile).
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
        this.gameMode = new ServerPlayerGameMode(this);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }
}
