/*
 * Draws a road sign block entity with one baked model, picking the texture by which sign block the
 * entity belongs to. extractRenderState keeps a reference to the block entity in the render state,
 * and submit reads the block state back through it, so submit relies on extraction having run for
 * the same state object. submit places the model at the block centre, turns it upright, rotates it
 * by the block's facing and hands it to the collector with the chosen texture. A bounding box
 * enlarged by four blocks and a view distance of 128 keep the sign drawn near the edges of view.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.block.RoadSignBlock;
import com.dramevio.carsanddrives.block.entity.RoadSignBlockEntity;
import com.dramevio.carsanddrives.client.model.ModModelLayers;
import com.dramevio.carsanddrives.client.model.ModelRoadSign;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class RenderRoadSign implements BlockEntityRenderer<RoadSignBlockEntity, LegacyBlockEntityRenderState<RoadSignBlockEntity>> {
    /**
     * Default texture, used for any block that is not one of the three special signs checked in
     * textureFor.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/road_sign.png");
    private static final Identifier TRAFFIC_LIGHT_SIGN = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/traffic_light_sign.png");
    private static final Identifier NO_ENTRY_SIGN = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/no_entry_sign.png");
    private static final Identifier NO_STOPPING_SIGN = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/no_stopping_sign.png");
    /**
     * Baked once in the constructor from the ROAD_SIGN layer and shared by every sign; only the
     * texture changes between sign types.
     */
    private final ModelRoadSign model;

    public RenderRoadSign(BlockEntityRendererProvider.Context context) {
        this.model = new ModelRoadSign<>(context.bakeLayer(ModModelLayers.ROAD_SIGN));
    }

    @Override
    public LegacyBlockEntityRenderState<RoadSignBlockEntity> createRenderState() {
        return new LegacyBlockEntityRenderState<>();
    }

    @Override
    public void extractRenderState(RoadSignBlockEntity blockEntity, LegacyBlockEntityRenderState<RoadSignBlockEntity> state, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPosition, breakProgress);
        // The state holds the live block entity rather than copied values, so facing and block
        // type are read at submit time.
        state.blockEntity = blockEntity;
    }

    @Override
    public void submit(LegacyBlockEntityRenderState<RoadSignBlockEntity> state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        RoadSignBlockEntity blockEntity = state.blockEntity;
        poseStack.pushPose();
        // Centres the model in the block horizontally and lifts the origin 1.5 blocks; the 180°
        // roll about Z that follows turns the model upright around that point, so the two steps
        // must stay in this order.
        poseStack.translate(0.5, 1.5, 0.5);
        poseStack.rotateDegrees(Axis.ZP, 180.0F);
        // Direction.toYRot gives 0 for south, 90 for west, 180 for north and 270 for east, so a
        // north-facing sign is turned half a circle.
        float rotation = blockEntity.getBlockState().getValue(RoadSignBlock.FACING).toYRot();
        poseStack.rotateDegrees(Axis.YP, rotation);
        // Cutout rendering drops fully transparent texels, and NO_OVERLAY means no hurt or white
        // flash tint is applied.
        collector.submitModelPart(this.model.root(), poseStack, RenderTypes.entityCutout(this.textureFor(blockEntity)), state.lightCoords, OverlayTexture.NO_OVERLAY, null);
        // Undoes this method's transforms so later renderers sharing the pose stack start from the
        // same matrix.
        poseStack.popPose();
    }

    public boolean shouldRenderOffScreen() {
        return true;
    }

    @Override
    public AABB getRenderBoundingBox(RoadSignBlockEntity blockEntity) {
        // The one-block box grows by 4 on every side, giving a 9×9×9 box, so the sign is not
        // culled while its block is just outside the view.
        return new AABB(blockEntity.getBlockPos()).inflate(4.0);
    }

    public int getViewDistance() {
        return 128;
    }

    /**
     * Checks run in order and the first match wins; any block that matches none falls back to
     * TEXTURE, e.g. a NO_STOPPING_SIGN block returns NO_STOPPING_SIGN.
     */
    private Identifier textureFor(RoadSignBlockEntity blockEntity) {
        if (blockEntity.getBlockState().is(ModBlocks.TRAFFIC_LIGHT_SIGN.get())) {
            return TRAFFIC_LIGHT_SIGN;
        }
        if (blockEntity.getBlockState().is(ModBlocks.NO_ENTRY_SIGN.get())) {
            return NO_ENTRY_SIGN;
        }
        if (blockEntity.getBlockState().is(ModBlocks.NO_STOPPING_SIGN.get())) {
            return NO_STOPPING_SIGN;
        }
        return TEXTURE;
    }
}
