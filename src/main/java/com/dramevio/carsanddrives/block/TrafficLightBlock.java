/*
 * Blocks for a clickable traffic light. Placing one puts a companion extension block directly
 * above it, and removing it clears that block again. Using the light steps COLOR through its
 * values. FACING comes from RoadDirectionalBlock's placement, COLOR starts at red, and each light
 * gets a TrafficLightBlockEntity for its renderer.
 */
package com.dramevio.carsanddrives.block;

import com.dramevio.carsanddrives.block.entity.TrafficLightBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Traffic light facing the player who placed it. COLOR picks the texture RenderTrafficLight draws,
 * and the light keeps a TRAFFIC_LIGHT_EXTENSION block above itself for its upper half.
 */
public class TrafficLightBlock extends RoadDirectionalBlock implements EntityBlock {
    /**
     * State values are Color's serialized names, so the block states read red, green and yellow.
     */
    public static final EnumProperty<Color> COLOR = EnumProperty.create("color", Color.class);
    public static final MapCodec<TrafficLightBlock> CODEC = simpleCodec(TrafficLightBlock::new);

    public TrafficLightBlock(Properties properties) {
        super(properties);
        // A new light is north and red; placement then replaces FACING but leaves COLOR at red.
        this.registerDefaultState(this.stateDefinition.any()
            .setValue(FACING, Direction.NORTH)
            .setValue(COLOR, Color.RED));
    }

    @Override
    protected MapCodec<TrafficLightBlock> codec() {
        return CODEC;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Something already above the light is never replaced.
        if (!level.isClientSide() && level.getBlockState(pos.above()).isAir()) {
            // UPDATE_ALL notifies neighbours and clients, so the upper half appears at once.
            level.setBlock(pos.above(), ModBlocks.TRAFFIC_LIGHT_EXTENSION.get().defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // Only a block that is an extension gets removed, so a different block that sits above the
        // light is left in place.
        if (level.getBlockState(pos.above()).is(ModBlocks.TRAFFIC_LIGHT_EXTENSION.get())) {
            level.removeBlock(pos.above(), false);
        }
        super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Only the server changes the state; UPDATE_ALL sends the new colour to clients, whose
            // renderer picks the matching texture.
            level.setBlock(pos, state.cycle(COLOR), Block.UPDATE_ALL);
        }
        // Both results count as handled on their side, so the click does not fall through to other
        // actions.
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here as well, because this override replaces the parent's state
        // definition.
        builder.add(FACING, COLOR);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrafficLightBlockEntity(pos, state);
    }

    /**
     * Declared in the order a click steps through: red, green, yellow, then red again.
     */
    public enum Color implements StringRepresentable {
        RED,
        GREEN,
        YELLOW;

        @Override
        public String getSerializedName() {
            // Locale.ROOT keeps the names as red, green and yellow whatever the default locale is.
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}
