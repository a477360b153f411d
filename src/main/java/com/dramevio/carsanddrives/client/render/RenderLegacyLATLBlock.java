/*
 * Draws the lamppost and railroad crossing block entities. The constructor bakes one model and one
 * texture per block. Railroad arms also get a second model posed open. extractRenderState copies
 * the block entity into the state. submit then picks the model and texture from the block and its
 * live state, rotates the model to the block's facing, and flips railroad signals before drawing.
 * Blocks never registered in put are skipped at draw time.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.block.LATLDirectionalBlock;
import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.block.entity.LegacyLATLBlockEntity;
import com.dramevio.carsanddrives.client.model.LegacyLATLModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class RenderLegacyLATLBlock implements BlockEntityRenderer<LegacyLATLBlockEntity, LegacyBlockEntityRenderState<LegacyLATLBlockEntity>> {
    /**
     * Default model per block; for railroad arms this is the closed pose.
     */
    private final Map<Block, LegacyLATLModel> models = new HashMap<>();
    /**
     * Open-pose models, filled only for the three railroad arm blocks.
     */
    private final Map<Block, LegacyLATLModel> openRailroadArmModels = new HashMap<>();
    /**
     * Base texture per block, used when no animated or open texture applies.
     */
    private final Map<Block, Identifier> textures = new HashMap<>();

    public RenderLegacyLATLBlock(BlockEntityRendererProvider.Context context) {
        put(context, ModBlocks.LATL_LAMPPOST.get(), LegacyLATLModel.LATL_LAMPPOST, "latl_lamppost");
        put(context, ModBlocks.LATL_DOUBLE_LAMPPOST.get(), LegacyLATLModel.LATL_DOUBLE_LAMPPOST, "latl_double_lamppost");
        put(context, ModBlocks.LATL_SIMPLE_LAMPPOST.get(), LegacyLATLModel.LATL_SIMPLE_LAMPPOST, "latl_simple_lamppost");
        put(context, ModBlocks.LATL_RR_ARM_LONG.get(), LegacyLATLModel.LATL_RR_ARM_LONG, "latl_rr_arm_long");
        put(context, ModBlocks.LATL_RR_ARM_MEDIUM.get(), LegacyLATLModel.LATL_RR_ARM_MEDIUM, "latl_rr_arm_medium");
        put(context, ModBlocks.LATL_RR_ARM_SMALL.get(), LegacyLATLModel.LATL_RR_ARM_SMALL, "latl_rr_arm_small");
        put(context, ModBlocks.LATL_RR_CROSS_LAMPS.get(), LegacyLATLModel.LATL_RR_CROSS_LAMPS, "latl_rr_cross_lamps");
    }

    /**
     * Bakes the layer into a model, then files it under the block. An arm bakes the layer a second
     * time, so its closed and open poses are separate instances and never share posing.
     */
    private void put(BlockEntityRendererProvider.Context context, Block block, ModelLayerLocation layer, String texture) {
        var closedModel = new LegacyLATLModel(context.bakeLayer(layer));
        if (isRailroadArm(block)) {
            // Railroad arms keep one model posed closed and a second one posed open.
            closedModel.setRailroadArmOpen(false);
        }
        models.put(block, closedModel);
        if (isRailroadArm(block)) {
            var openModel = new LegacyLATLModel(context.bakeLayer(layer));
            openModel.setRailroadArmOpen(true);
            openRailroadArmModels.put(block, openModel);
        }
        // The texture name becomes textures/block/latl/<name>.png.
        textures.put(block, Identifier.fromNamespaceAndPath("carsanddrives", "textures/block/latl/" + texture + ".png"));
    }

    @Override
    public LegacyBlockEntityRenderState<LegacyLATLBlockEntity> createRenderState() {
        return new LegacyBlockEntityRenderState<>();
    }

    @Override
    public void extractRenderState(
            LegacyLATLBlockEntity blockEntity,
            LegacyBlockEntityRenderState<LegacyLATLBlockEntity> state,
            float partialTick,
            Vec3 cameraPos,
            ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay
    ) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPos, crumblingOverlay);
        state.blockEntity = blockEntity;
    }

    @Override
    public void submit(LegacyBlockEntityRenderState<LegacyLATLBlockEntity> state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        LegacyLATLBlockEntity blockEntity = state.blockEntity;
        Block block = blockEntity.getBlockState().getBlock();
        // Uses the open model only for an arm that is visually open. Cross lamps count as a signal
        // but not as an arm, so they always use their single model.
        LegacyLATLModel model = isRailroadArm(block) && blockEntity.isRailroadArmVisuallyOpen()
                ? openRailroadArmModels.get(block)
                : models.get(block);
        Identifier texture = getTexture(blockEntity, block);
        // A block missing from the maps gets null here and is not drawn.
        if (model == null || texture == null) {
            return;
        }

        poseStack.pushPose();
        // Centers the model on the block horizontally and lowers it by 1.5 before rotating.
        poseStack.translate(0.5, -1.5, 0.5);
        // Turns about the vertical axis by the facing-based angle, with per-block offsets.
        poseStack.rotateDegrees(Axis.YP, rotationFor(block, blockEntity.getBlockState().getValue(LATLDirectionalBlock.FACING)));
        if (isRailroadSignal(block)) {
            // After a 180° turn about Z, the -3 Y translation runs in the flipped frame, which
            // lifts the model 3 units in the frame it had before the flip.
            poseStack.rotateDegrees(Axis.ZP, 180.0F);
            poseStack.translate(0.0, -3.0, 0.0);
        } else if (isRailroadSign(block)) {
            poseStack.translate(0.0, 2.25, 0.0);
            poseStack.scale(0.5F, 0.5F, 0.5F);
            poseStack.rotateDegrees(Axis.ZP, 180.0F);
        }

        // Draws with the light level captured during extraction and no hurt overlay.
        submitNodeCollector.submitModelPart(
                model.root(),
                poseStack,
                RenderTypes.entityCutout(texture),
                state.lightCoords,
                OverlayTexture.NO_OVERLAY,
                null
        );
        // Restores the pose stack so later renderers start from the unchanged matrix.
        poseStack.popPose();
    }

    /**
     * Keeps these tall models drawn when the block itself is off screen.
     */
    public boolean shouldRenderOffScreen() {
        return true;
    }

    @Override
    public AABB getRenderBoundingBox(LegacyLATLBlockEntity blockEntity) {
        // Extends the block's box by 8 in every direction, giving 17 units per side, so culling
        // keeps models that reach well past their block.
        return new AABB(blockEntity.getBlockPos()).inflate(8.0);
    }

    /**
     * Draws these block entities from as far as 128 blocks away.
     */
    public int getViewDistance() {
        return 128;
    }

    /**
     * The three arms plus the cross lamps, all of which get the Z flip in submit.
     */
    private boolean isRailroadSignal(Block block) {
        return block == ModBlocks.LATL_RR_ARM_LONG.get() || block == ModBlocks.LATL_RR_ARM_MEDIUM.get()
                || block == ModBlocks.LATL_RR_ARM_SMALL.get() || block == ModBlocks.LATL_RR_CROSS_LAMPS.get();
    }

    private boolean isRailroadSign(Block block) {
        return false;
    }

    /**
     * Texture lookup in priority order. First come active cross lamps, then open arms, then the
     * base texture.
     */
    private Identifier getTexture(LegacyLATLBlockEntity blockEntity, Block block) {
        if (block == ModBlocks.LATL_RR_CROSS_LAMPS.get()
                && LATLDirectionalBlock.isRailroadCrossLampsActive(blockEntity.getBlockState())) {
            // Without a level the clock reads as 0, which shows the first lamp frame.
            long gameTime = blockEntity.getLevel() == null ? 0L : blockEntity.getLevel().getGameTime();
            // Alternates every 10 ticks: ticks 0–9 give on1, 10–19 give on2, 20–29 give on1 again.
            String texture = ((gameTime / 10L) % 2L == 0L) ? "latl_rr_light_on1" : "latl_rr_light_on2";
            return Identifier.fromNamespaceAndPath("carsanddrives", "textures/block/latl/" + texture + ".png");
        }
        if (isRailroadArm(block) && blockEntity.isRailroadArmVisuallyOpen()) {
            // Every open arm shares this one texture, whatever its size.
            return Identifier.fromNamespaceAndPath("carsanddrives", "textures/block/latl/latl_rr_arm_on1.png");
        }
        return textures.get(block);
    }

    /**
     * Starts from the facing angle, then adds fixed offsets per block. An arm facing EAST gives
     * 180+180=360. Cross lamps facing NORTH give -90+90=0. A double lamppost facing SOUTH gives
     * 90+270=360.
     */
    private float rotationFor(Block block, Direction direction) {
        float rotation = oldLatlRotation(direction);
        if (block == ModBlocks.LATL_DOUBLE_LAMPPOST.get()) {
            rotation += 270.0F;
        }
        if (isRailroadArm(block)) {
            rotation += 180.0F;
        }
        if (block == ModBlocks.LATL_RR_CROSS_LAMPS.get()) {
            rotation += 90.0F;
        }
        return rotation;
    }

    private float oldLatlRotation(Direction direction) {
        // Maps horizontal facings to base angles. Any other direction falls back to 0, the same as
        // WEST.
        return switch (direction) {
            case EAST -> 180.0F;
            case SOUTH -> 90.0F;
            case WEST -> 0.0F;
            case NORTH -> -90.0F;
            default -> 0.0F;
        };
    }

    /**
     * Only these three blocks get an open model and the open-arm texture.
     */
    private boolean isRailroadArm(Block block) {
        return block == ModBlocks.LATL_RR_ARM_LONG.get() || block == ModBlocks.LATL_RR_ARM_MEDIUM.get()
                || block == ModBlocks.LATL_RR_ARM_SMALL.get();
    }

}
