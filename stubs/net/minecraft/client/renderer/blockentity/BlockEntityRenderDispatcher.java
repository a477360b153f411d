// Stand-in for Minecraft: holds the block entity renderers made on resource load, by block entity type.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers = Map.of();
    public Vec3 cameraPos = Vec3.ZERO;

    /** Stand-in for the resource reload: one renderer per registered provider. */
    public void createRenderers(Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> providers,
                                BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> made = new LinkedHashMap<>();
        providers.forEach((type, provider) -> {
            try {
                made.put(type, provider.create(context));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to create model for " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type), e);
            }
        });
        renderers = made;
    }

    public Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> getRenderers() {
        return Collections.unmodifiableMap(renderers);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <E extends BlockEntity, S extends BlockEntityRenderState> BlockEntityRenderer<E, S> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E, S>) renderers.get(blockEntity.getType());
    }

    @Nullable
    public <E extends BlockEntity, S extends BlockEntityRenderState> S tryExtractRenderState(
            E blockEntity, float partialTick, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer<E, S> renderer = getRenderer(blockEntity);
        // Only a missing renderer or level gives null here; Minecraft also returns null when the
        // renderer's shouldRender rejects the block entity at the camera position or its type does
        // not accept the block state.
        if (renderer == null || blockEntity.getLevel() == null) {
            return null;
        }
        S state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, partialTick, cameraPos, breakProgress);
        return state;
    }

    @SuppressWarnings("unchecked")
    public <S extends BlockEntityRenderState> void submit(S state, PoseStack poseStack, SubmitNodeCollector collector,
                                                         CameraRenderState camera) {
        BlockEntityRenderer<?, S> renderer = (BlockEntityRenderer<?, S>) renderers.get(state.blockEntityType);
        if (renderer != null) {
            renderer.submit(state, poseStack, collector, camera);
        }
    }
}
