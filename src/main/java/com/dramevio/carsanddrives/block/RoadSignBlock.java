package com.dramevio.carsanddrives.block;

import com.dramevio.carsanddrives.block.entity.RoadSignBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Road sign facing the player who placed it. Its block entity lets RenderRoadSign draw the sign
 * model, with the texture picked by block.
 */
public class RoadSignBlock extends RoadDirectionalBlock implements EntityBlock {
    public static final MapCodec<RoadSignBlock> CODEC = simpleCodec(RoadSignBlock::new);

    public RoadSignBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<RoadSignBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RoadSignBlockEntity(pos, state);
    }
}
