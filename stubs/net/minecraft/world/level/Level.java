// Stand-in for Minecraft: a world holding block states, block entities, entities and scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    // The order the game notifies a changed block's neighbours in.
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final boolean isClientSide;
    public final RandomSource random;

    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long tickOrder;
    private long gameTime;
    private @Nullable DamageSources damageSources;

    // What players would see or hear, for tests to read.
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this(isClientSide, RandomSource.create());
    }

    protected Level(boolean isClientSide, RandomSource random) {
        this.isClientSide = isClientSide;
        this.random = random;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources();
        }
        return damageSources;
    }

    // ---- blocks ----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Writes a state as the game does: the old block's removal hook and block entity go when the
     * block changes, the new state's onPlace runs (server), its block entity is made or updated,
     * and with UPDATE_NEIGHBORS the six neighbours are told.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState oldState = getBlockState(pos);
        if (oldState == state) {
            return false;
        }
        boolean movedByPiston = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        boolean blockChanged = !oldState.is(state.getBlock());
        if (state.isAir()) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, state);
        }
        if (blockChanged) {
            BlockEntity oldBlockEntity = blockEntities.remove(pos);
            if (oldBlockEntity != null) {
                oldBlockEntity.setRemoved();
            }
            if (this instanceof ServerLevel serverLevel && ((flags & Block.UPDATE_NEIGHBORS) != 0 || movedByPiston)) {
                oldState.affectNeighborsAfterRemoval(serverLevel, pos, movedByPiston);
            }
            if (!getBlockState(pos).is(state.getBlock())) {
                // The removal hook replaced the block: this write is void.
                return false;
            }
        }
        if (!isClientSide) {
            state.onPlace(this, pos, oldState, movedByPiston);
        }
        if (getBlockState(pos) != state) {
            // onPlace wrote another state here; that write did the rest.
            return true;
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity != null && !blockEntity.getType().isValid(state)) {
                blockEntities.remove(pos).setRemoved();
                blockEntity = null;
            }
            if (blockEntity == null) {
                blockEntity = entityBlock.newBlockEntity(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(pos, blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) {
            sendBlockUpdated(pos, oldState, state, flags);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, oldState.getBlock());
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | (movedByPiston ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    public void updateNeighborsAt(BlockPos pos, Block sourceBlock) {
        for (Direction direction : UPDATE_ORDER) {
            BlockPos neighborPos = pos.relative(direction);
            getBlockState(neighborPos).handleNeighborChanged(this, neighborPos, sourceBlock, null, false);
        }
    }

    /** Sends the change to clients; the stand-in has none connected. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // ---- redstone ----

    public int getSignal(BlockPos pos, Direction direction) {
        return getBlockState(pos).getSignal(this, pos, direction);
    }

    public boolean hasSignal(BlockPos pos, Direction direction) {
        return getSignal(pos, direction) > 0;
    }

    /** True when a signal source on any of the six sides powers this block. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (hasSignal(pos.relative(direction), direction)) {
                return true;
            }
        }
        return false;
    }

    // ---- ticks and block events ----

    /** Schedules a block tick; one already pending for the same block and position is kept instead. */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.immutable();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.pos().equals(at) && tick.block() == block) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay, tickOrder++));
    }

    /** Runs a block event at once (the server queues it for the end of the tick instead). */
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        getBlockState(pos).triggerEvent(this, pos, id, param);
    }

    /** Stand-in for one game tick: block ticks that are due, queued block events, then entities. */
    public void tick() {
        gameTime++;
        if (this instanceof ServerLevel serverLevel) {
            runScheduledTicks(serverLevel);
            serverLevel.runBlockEvents();
        }
        tickEntities();
    }

    private void runScheduledTicks(ServerLevel serverLevel) {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : scheduledTicks) {
            if (tick.triggerTick() <= gameTime) {
                due.add(tick);
            }
        }
        due.sort((a, b) -> a.triggerTick() != b.triggerTick()
            ? Long.compare(a.triggerTick(), b.triggerTick()) : Long.compare(a.order(), b.order()));
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) {
                state.tick(serverLevel, tick.pos(), random);
            }
        }
    }

    // ---- entities ----

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** Stand-in: every entity in the level. */
    public List<Entity> getEntities() {
        return Collections.unmodifiableList(new ArrayList<>(entities));
    }

    private void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && !entity.isPassenger()) {
                entity.tick();
                tickPassengers(entity);
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.getPassengers())) {
            if (!passenger.isRemoved() && passenger.getVehicle() == vehicle) {
                passenger.rideTick();
                tickPassengers(passenger);
            }
        }
    }

    // ---- what players see and hear ----

    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound((Entity) player, pos, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, x, volume));
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound((Entity) player, x, y, z, sound, source, volume, pitch);
    }

    /** Stand-in: the particles and sounds of a level event (such as block breaking) are not shown. */
    @Override
    public void levelEvent(@Nullable Entity entity, int type, BlockPos pos, int data) {
    }

    /** Records the explosion; the stand-in breaks no blocks and hurts nobody with it. */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explode(source, x, y, z, radius, false, interaction);
    }

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, radius, fire));
    }

    public enum ExplosionInteraction {
        MOB
    }

    public record PlayedSound(SoundEvent sound, double x, float volume) {
    }

    public record Explosion(@Nullable Entity source, double x, float radius, boolean fire) {
    }

    public record BlockEvent(BlockPos pos, Block block, int id, int param) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long triggerTick, long order) {
    }
}
