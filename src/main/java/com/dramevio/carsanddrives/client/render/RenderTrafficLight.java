/*
 * Draws a traffic light block entity with one baked model and swaps between three textures
 * according to the block's COLOR property. extractRenderState stores the block entity in the
 * render state, and submit reads facing and colour from its block state, so each frame's colour
 * change shows up without rebuilding the model. The transform matches the road sign renderer:
 * centre, lift 1.5 blocks, roll 180° about Z, then rotate by facing.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.block.TrafficLightBlock;
import com.dramevio.carsanddrives.block.entity.TrafficLightBlockEntity;
import com.dramevio.carsanddrives.client.model.ModelTrafficLight;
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

public class RenderTrafficLight implements BlockEntityRenderer<TrafficLightBlockEntity, LegacyBlockEntityRenderState<TrafficLightBlockEntity>> {
    private static final Identifier RED = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/block/traffic_light_red.png");
    private static final Identifier YELLOW = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/block/traffic_light_yellow.png");
    private static final Identifier GREEN = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/block/traffic_light_green.png");
    /**
     * Baked once from ModelTrafficLight.LAYER_LOCATION; all lights share it and differ only in
     * texture.
     */
    private final ModelTrafficLight model;

    public RenderTrafficLight(BlockEntityRendererProvider.Context context) {
        this.model = new ModelTrafficLight<>(context.bakeLayer(ModelTrafficLight.LAYER_LOCATION));
    }

    @Override
    public LegacyBlockEntityRenderState<TrafficLightBlockEntity> createRenderState() {
        return new LegacyBlockEntityRenderState<>();
    }

    @Override
    public void extractRenderState(TrafficLightBlockEntity blockEntity, LegacyBlockEntityRenderState<TrafficLightBlockEntity> state, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPosition, breakProgress);
        // Submit depends on this reference, since it reads FACING and COLOR from the live block
        // state.
        state.blockEntity = blockEntity;
    }

    @Override
    public void submit(LegacyBlockEntityRenderState<TrafficLightBlockEntity> state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        TrafficLightBlockEntity blockEntity = state.blockEntity;
        poseStack.pushPose();
        // Lifting by 1.5 before the 180° roll stands the model upright on the block; swapping
        // these two steps would place it elsewhere.
        poseStack.translate(0.5, 1.5, 0.5);
        poseStack.rotateDegrees(Axis.ZP, 180.0F);
        float rotation = blockEntity.getBlockState().getValue(TrafficLightBlock.FACING).toYRot();
        poseStack.rotateDegrees(Axis.YP, rotation);
        // Case labels are the enum constants while the results are the Identifier fields of the
        // same names; with no default branch, adding a colour constant makes this switch fail to
        // compile until a case is added.
        Identifier texture = switch (blockEntity.getBlockState().getValue(TrafficLightBlock.COLOR)) {
            case RED -> RED;
            case YELLOW -> YELLOW;
            case GREEN -> GREEN;
        };
        // The light coordinates come from the state filled during extraction, so the light is lit
        // like the block it stands in.
        collector.submitModelPart(this.model.root(), poseStack, RenderTypes.entityCutout(texture), state.lightCoords, OverlayTexture.NO_OVERLAY, null);
        poseStack.popPose();
    }

    public boolean shouldRenderOffScreen() {
        return true;
    }

    @Override
    public AABB getRenderBoundingBox(TrafficLightBlockEntity blockEntity) {
        // Growing the block box by 4 in each direction keeps the light from being culled as soon
        // as its own block leaves view.
        return new AABB(blockEntity.getBlockPos()).inflate(4.0);
    }

    public int getViewDistance() {
        return 128;
    }
}
