// Stand-in for Minecraft: the server's level; block events wait for the end of the tick here.
package net.minecraft.server.level;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final Deque<BlockEvent> pendingBlockEvents = new ArrayDeque<>();

    /** A fresh empty world: all air, game time 0, a seeded random source. */
    public ServerLevel() {
        this(0L);
    }

    public ServerLevel(long seed) {
        super(false, RandomSource.create(seed));
    }

    @Override
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        BlockEvent event = new BlockEvent(pos.immutable(), block, id, param);
        if (!pendingBlockEvents.contains(event)) {
            pendingBlockEvents.add(event);
        }
    }

    /** Runs the queued block events, including any they queue, if their block is still there. */
    public void runBlockEvents() {
        while (!pendingBlockEvents.isEmpty()) {
            BlockEvent event = pendingBlockEvents.poll();
            BlockState state = getBlockState(event.pos());
            if (state.is(event.block())) {
                state.triggerEvent(this, event.pos(), event.id(), event.param());
            }
        }
    }
}
