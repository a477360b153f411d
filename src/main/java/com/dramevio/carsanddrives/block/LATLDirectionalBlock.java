/*
 * A horizontal directional block shared by lamppost, railroad crossing arm and crossing lamp
 * variants; each variant's behaviour is chosen by comparing the block against registered
 * instances. Each state carries a facing, a redstone POWERED flag and a MANUAL_OPEN toggle. Power
 * is recomputed in neighborChanged, which onPlace and scheduled ticks also call, while right
 * clicks flip MANUAL_OPEN. State changes from clicks and power updates go through setSyncedState,
 * which writes the block, marks its block entity and, for arms, fires a block event carrying the
 * open flag. Closed arms lay extension blocks along their facing, lampposts lay two above, and
 * both are cleared when the base block is removed.
 */
package com.dramevio.carsanddrives.block;

import com.dramevio.carsanddrives.block.entity.LegacyLATLBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class LATLDirectionalBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Stays false on blocks built without reactsToRedstone, since placement and neighborChanged
     * only compute it for reacting blocks.
     */
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    /**
     * Flipped by a right click; arms count as open and crossing lamps as active when either this
     * or POWERED is true.
     */
    public static final BooleanProperty MANUAL_OPEN = BooleanProperty.create("manual_open");

    /**
     * When false, neighbour updates and scheduled ticks do nothing and the block is always placed
     * unpowered.
     */
    private final boolean reactsToRedstone;
    /**
     * Outline for every block except the simple lamppost, and collision for closed arms and other
     * non-simple-lamppost blocks.
     */
    private final VoxelShape shape;

    public LATLDirectionalBlock(BlockBehaviour.Properties properties, VoxelShape shape, boolean reactsToRedstone) {
        super(properties);
        this.shape = shape;
        this.reactsToRedstone = reactsToRedstone;
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACING, Direction.NORTH)
            .setValue(POWERED, false)
            .setValue(MANUAL_OPEN, false));
    }

    @Override
    protected MapCodec<LATLDirectionalBlock> codec() {
        // The shape and the redstone flag are not in the properties, so each block's codec carries
        // its own.
        return simpleCodec(properties -> new LATLDirectionalBlock(properties, this.shape, this.reactsToRedstone));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked position from a place context is where the new block goes, so this reads the
        // signal at the block's own spot.
        boolean powered = this.reactsToRedstone && context.getLevel().hasNeighborSignal(context.getClickedPos());
        // Arms face clockwise of the player's look direction, e.g. a player looking north places
        // an arm facing east, so its extensions run to the player's right; other blocks face the
        // look direction.
        Direction facing = isRailroadArm(this.defaultBlockState())
            ? context.getHorizontalDirection().getClockWise()
            : context.getHorizontalDirection();
        return this.defaultBlockState()
            .setValue(FACING, facing)
            .setValue(POWERED, powered)
            .setValue(MANUAL_OPEN, false);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation, boolean movedByPiston) {
        // Power is evaluated only on the server; the resulting state reaches clients through the
        // block update flags.
        if (!this.reactsToRedstone || level.isClientSide()) {
            return;
        }

        // An arm is also powered by a signal at the block below it or two below, because the stand
        // check covers the stand, the arm itself and the block under the stand.
        boolean powered = isRailroadArm(state)
            ? level.hasNeighborSignal(pos) || isPoweredRailroadStand(level, pos.below())
            : level.hasNeighborSignal(pos);
        // Only a real change is written, so repeated neighbour updates neither resend the state
        // nor rebuild extensions.
        if (powered != state.getValue(POWERED)) {
            BlockState updatedState = state.setValue(POWERED, powered);
            setSyncedState(level, pos, state, updatedState);
            // Later checks in this method, such as the crossing-lamp test, must see the new
            // POWERED value.
            state = updatedState;
            // Closing an arm re-lays its extensions and opening removes them; the call does
            // nothing for non-arm blocks.
            updateRailroadArmExtensions(level, pos, state);
            // Arms ding only on the rising edge of power, not on every update.
            if (powered && isRailroadArm(state)) {
                level.playSound(null, pos, ModSounds.randomRailroadDing(level.getRandom()), SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }

        // Active crossing lamps ding on each evaluation and schedule a re-check 12 ticks later;
        // tick calls back here, so the ding repeats every 12 ticks until both flags are false.
        if (state.getBlock() == ModBlocks.LATL_RR_CROSS_LAMPS.get() && isRailroadCrossLampsActive(state)) {
            level.playSound(null, pos, ModSounds.randomRailroadDing(level.getRandom()), SoundSource.BLOCKS, 1.0F, 1.0F);
            level.scheduleTick(pos, this, 12);
        }

        // A one-tick re-check is scheduled on each adjacent block of this class, so a change
        // spreads through touching blocks; non-reacting ones ignore the tick.
        for (Direction direction : Direction.values()) {
            BlockPos adjacentPos = pos.relative(direction);
            BlockState adjacentState = level.getBlockState(adjacentPos);
            if (adjacentState.getBlock() instanceof LATLDirectionalBlock) {
                level.scheduleTick(adjacentPos, adjacentState.getBlock(), 1);
            }
        }
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Lampposts lay their extension blocks on every onPlace call, including their own state
        // changes such as the manual toggle.
        if (!level.isClientSide() && isLamppost(state)) {
            updateLamppostExtensions(level, pos);
        }
        // The game runs onPlace on this block's own state changes too; their writers ding and lay
        // extensions themselves.
        if (!level.isClientSide() && this.reactsToRedstone && !oldState.is(this)) {
            // Runs the block's own state through neighborChanged to read its initial power and
            // notify neighbours; the state is re-read afterwards because neighborChanged may have
            // rewritten it.
            neighborChanged(state, level, pos, state.getBlock(), null, movedByPiston);
            updateRailroadArmExtensions(level, pos, level.getBlockState(pos));
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (this.reactsToRedstone) {
            // neighborChanged re-checks the power and, while the crossing lamps are active, dings
            // and schedules the next tick.
            neighborChanged(state, level, pos, state.getBlock(), null, false);
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Crossing lamps: a click toggles MANUAL_OPEN and, when that leaves them active, starts
        // the 12-tick ding loop that tick keeps going.
        if (state.getBlock() == ModBlocks.LATL_RR_CROSS_LAMPS.get()) {
            if (!level.isClientSide()) {
                BlockState toggledState = state.cycle(MANUAL_OPEN);
                setSyncedState(level, pos, state, toggledState);
                if (isRailroadCrossLampsActive(toggledState)) {
                    level.playSound(null, pos, ModSounds.randomRailroadDing(level.getRandom()), SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.scheduleTick(pos, this, 12);
                }
            }
            // The client returns SUCCESS and the server SUCCESS_SERVER, so both sides consume the
            // click while only the server changes state.
            return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
        }

        // Lampposts only cycle MANUAL_OPEN; nothing else in this method runs for them.
        if (isLamppost(state)) {
            if (!level.isClientSide()) {
                setSyncedState(level, pos, state, state.cycle(MANUAL_OPEN));
            }
            return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
        }

        if (!isRailroadArm(state)) {
            return InteractionResult.PASS;
        }

        if (!level.isClientSide()) {
            // The click stores the inverse of the current open state in MANUAL_OPEN while
            // refreshing POWERED, even on arms built without redstone reaction; e.g. clicking a
            // powered open arm sets MANUAL_OPEN false, yet it stays open.
            boolean open = isRailroadArmOpen(state);
            boolean railroadPowered = level.hasNeighborSignal(pos) || isPoweredRailroadStand(level, pos.below());
            BlockState toggledState = state.setValue(POWERED, railroadPowered).setValue(MANUAL_OPEN, !open);
            setSyncedState(level, pos, state, toggledState);
            // Extensions follow the new state: removed if the arm is now open, re-laid if closed.
            updateRailroadArmExtensions(level, pos, toggledState);
        }
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The simple lamppost's outline follows its facing instead of the constructor shape.
        if (state.is(ModBlocks.LATL_SIMPLE_LAMPPOST.get())) {
            return simpleLamppostPostShape(state.getValue(FACING));
        }
        return this.shape;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // An open arm has no collision so entities pass through, while its outline stays the
        // constructor shape.
        if (isRailroadArm(state) && isRailroadArmOpen(state)) {
            return Shapes.empty();
        }
        if (isRailroadArm(state)) {
            return this.shape;
        }
        if (state.is(ModBlocks.LATL_SIMPLE_LAMPPOST.get())) {
            return simpleLamppostPostShape(state.getValue(FACING));
        }
        return this.shape;
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide() && isLamppost(state)) {
            // Only the destroy particles of the extension blocks are shown here; the blocks
            // themselves are cleared in affectNeighborsAfterRemoval.
            for (int dy = 1; dy <= 2; dy++) {
                BlockState aboveState = level.getBlockState(pos.above(dy));
                if (aboveState.is(ModBlocks.LAMPPOST_EXTENSION.get())) {
                    level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos.above(dy), Block.getId(aboveState));
                }
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    /**
     * A 3 by 3 pixel, full-height post placed per facing, e.g. NORTH spans x 6 to 9 and z 7 to 10
     * sixteenths; UP and DOWN get the same box as WEST.
     */
    public static VoxelShape simpleLamppostPostShape(Direction facing) {
        return switch (facing) {
            case NORTH -> Shapes.box(6.0D / 16.0D, 0.0D, 7.0D / 16.0D, 9.0D / 16.0D, 1.0D, 10.0D / 16.0D);
            case SOUTH -> Shapes.box(7.0D / 16.0D, 0.0D, 6.0D / 16.0D, 10.0D / 16.0D, 1.0D, 9.0D / 16.0D);
            case EAST -> Shapes.box(6.0D / 16.0D, 0.0D, 6.0D / 16.0D, 9.0D / 16.0D, 1.0D, 9.0D / 16.0D);
            case WEST -> Shapes.box(7.0D / 16.0D, 0.0D, 7.0D / 16.0D, 10.0D / 16.0D, 1.0D, 10.0D / 16.0D);
            default -> Shapes.box(7.0D / 16.0D, 0.0D, 7.0D / 16.0D, 10.0D / 16.0D, 1.0D, 10.0D / 16.0D);
        };
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // Clears only extension blocks, so other blocks occupying those spots are left in place.
        if (isLamppost(state)) {
            removeLamppostExtensions(level, pos);
        }
        if (isRailroadArm(state)) {
            // Arm extensions are cleared whether the arm was open or closed.
            removeRailroadArmExtensions(level, pos, state);
        }
        super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWERED, MANUAL_OPEN);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every block of this class gets the same block entity type, which setSyncedState marks
        // changed and asks to refresh its model data.
        return new LegacyLATLBlockEntity(pos, state);
    }

    @Override
    public boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        // Block events, such as the arm open flag sent with id 1, are handled by the block entity;
        // without one the event reports false.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return blockEntity != null && blockEntity.triggerEvent(id, param);
    }

    private static void setSyncedState(Level level, BlockPos pos, BlockState oldState, BlockState newState) {
        // Writes with client, neighbour and immediate flags, then marks the block entity for
        // saving and refreshes its model data before sending the block update explicitly.
        level.setBlock(pos, newState, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) {
            blockEntity.setChanged();
            blockEntity.requestModelDataUpdate();
        }
        level.sendBlockUpdated(pos, oldState, newState, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
        if (isRailroadArm(newState)) {
            // Block event id 1 carries 1 for an open arm and 0 for a closed one, e.g. a powered
            // arm sends 1.
            level.blockEvent(pos, newState.getBlock(), 1, isRailroadArmOpen(newState) ? 1 : 0);
        }
    }

    /**
     * Given the block below an arm, this checks that block, the arm itself one above it and the
     * block one below it.
     */
    private static boolean isPoweredRailroadStand(Level level, BlockPos standPos) {
        return level.hasNeighborSignal(standPos) || level.hasNeighborSignal(standPos.above()) || level.hasNeighborSignal(standPos.below());
    }

    private static boolean isRailroadArm(BlockState state) {
        return isRailroadArmBlock(state);
    }

    public static boolean isRailroadArmBlock(BlockState state) {
        return state.getBlock() == ModBlocks.LATL_RR_ARM_LONG.get()
            || state.getBlock() == ModBlocks.LATL_RR_ARM_MEDIUM.get()
            || state.getBlock() == ModBlocks.LATL_RR_ARM_SMALL.get();
    }

    /**
     * Only arms can be open, and either flag suffices, so a manual close has no effect while power
     * is present.
     */
    public static boolean isRailroadArmOpen(BlockState state) {
        return isRailroadArm(state) && (state.getValue(POWERED) || state.getValue(MANUAL_OPEN));
    }

    public static boolean isRailroadCrossLampsActive(BlockState state) {
        return state.getBlock() == ModBlocks.LATL_RR_CROSS_LAMPS.get() && (state.getValue(POWERED) || state.getValue(MANUAL_OPEN));
    }

    private static boolean isLamppost(BlockState state) {
        return isLamppostBlock(state);
    }

    public static boolean isLamppostBlock(BlockState state) {
        return state.getBlock() == ModBlocks.LATL_LAMPPOST.get()
            || state.getBlock() == ModBlocks.LATL_DOUBLE_LAMPPOST.get()
            || state.getBlock() == ModBlocks.LATL_SIMPLE_LAMPPOST.get();
    }

    public static void updateLamppostExtensions(Level level, BlockPos basePos) {
        BlockState baseState = level.getBlockState(basePos);
        // Extension VARIANT is 2 for the simple lamppost, 1 for the double and 0 for the plain
        // lamppost or any other block.
        int variant = baseState.is(ModBlocks.LATL_SIMPLE_LAMPPOST.get()) ? 2 : baseState.is(ModBlocks.LATL_DOUBLE_LAMPPOST.get()) ? 1 : 0;
        BlockState extension = ModBlocks.LAMPPOST_EXTENSION.get().defaultBlockState().setValue(LamppostExtensionBlock.VARIANT, variant);
        for (int dy = 1; dy <= 2; dy++) {
            BlockPos pos = basePos.above(dy);
            BlockState existing = level.getBlockState(pos);
            // Only air or an existing extension is overwritten, so a solid block at one height
            // leaves a gap while the next height is still tried.
            if (existing.isAir() || existing.is(ModBlocks.LAMPPOST_EXTENSION.get())) {
                level.setBlock(pos, extension, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
            }
        }
    }

    private static void removeLamppostExtensions(Level level, BlockPos basePos) {
        for (int dy = 1; dy <= 2; dy++) {
            BlockPos pos = basePos.above(dy);
            if (level.getBlockState(pos).is(ModBlocks.LAMPPOST_EXTENSION.get())) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
            }
        }
    }

    /**
     * Number of blocks an arm reaches beyond its own: small 1, medium 2, long 3, and 0 for any
     * non-arm.
     */
    public static int railroadArmExtraBlocks(BlockState state) {
        if (state.getBlock() == ModBlocks.LATL_RR_ARM_SMALL.get()) {
            return 1;
        }
        if (state.getBlock() == ModBlocks.LATL_RR_ARM_MEDIUM.get()) {
            return 2;
        }
        if (state.getBlock() == ModBlocks.LATL_RR_ARM_LONG.get()) {
            return 3;
        }
        return 0;
    }

    private static VoxelShape railroadArmShape(BlockState state) {
        int extraBlocks = railroadArmExtraBlocks(state);
        Direction facing = state.getValue(FACING);
        return switch (facing) {
            // The box spans the base block plus extraBlocks blocks along the facing, e.g. a medium
            // arm facing NORTH runs z from -32 to 16 pixels.
            case NORTH -> Block.box(0.0D, 0.0D, -16.0D * extraBlocks, 16.0D, 16.0D, 16.0D);
            case SOUTH -> Block.box(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D * (extraBlocks + 1));
            case EAST -> Block.box(0.0D, 0.0D, 0.0D, 16.0D * (extraBlocks + 1), 16.0D, 16.0D);
            case WEST -> Block.box(-16.0D * extraBlocks, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
            default -> Shapes.block();
        };
    }

    private static void updateRailroadArmExtensions(Level level, BlockPos basePos, BlockState state) {
        if (!isRailroadArm(state)) {
            return;
        }
        // Always clears first, so opening only removes and closing rebuilds from scratch.
        removeRailroadArmExtensions(level, basePos, state);
        if (isRailroadArmOpen(state)) {
            return;
        }

        Direction facing = state.getValue(FACING);
        BlockState extension = ModBlocks.RAILROAD_ARM_EXTENSION.get().defaultBlockState().setValue(RailroadArmExtensionBlock.FACING, facing);
        // E.g. a long arm facing east fills the three blocks east of it, skipping any spot that is
        // neither air nor an extension.
        for (int distance = 1; distance <= railroadArmExtraBlocks(state); distance++) {
            BlockPos pos = basePos.relative(facing, distance);
            BlockState existing = level.getBlockState(pos);
            if (existing.isAir() || existing.is(ModBlocks.RAILROAD_ARM_EXTENSION.get())) {
                level.setBlock(pos, extension, Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
            }
        }
    }

    /**
     * Clears extension blocks up to three blocks along the state's facing, the long-arm reach,
     * whatever the arm's size; the other horizontal directions are iterated but skipped.
     */
    private static void removeRailroadArmExtensions(LevelAccessor level, BlockPos basePos, BlockState state) {
        Direction facing = state.getValue(FACING);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            for (int distance = 1; distance <= 3; distance++) {
                if (direction == facing) {
                    BlockPos pos = basePos.relative(direction, distance);
                    if (level.getBlockState(pos).is(ModBlocks.RAILROAD_ARM_EXTENSION.get())) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS | Block.UPDATE_IMMEDIATE);
                    }
                }
            }
        }
    }
}
