// Stand-in for Minecraft: what a block entity renderer extracted for this frame.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderState {
    @Nullable
    public BlockEntityType<?> blockEntityType;
    public int lightCoords;

    /** Stand-in: the light is always full bright (the stand-in level has no light engine). */
    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state,
                                   ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        state.blockEntityType = blockEntity.getType();
        state.lightCoords = LightTexture.FULL_BRIGHT;
    }
}
