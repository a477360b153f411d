// Stand-in for NeoForge: what a payload handler knows of the connection it arrived on.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /**
     * On the server, the player who sent the payload.
     */
    Player player();

    /**
     * Runs the task on the main thread of the receiving side.
     */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
