/*
 * Draws the truck through the shared mob renderer base and, when the entity carries a chest, adds
 * a chest item model on its back. extractRenderState records whether a chest is present and either
 * resolves the chest item into the state's attachment or clears it; submit draws the body first,
 * then the chest in its own pushed pose. The chest pose follows the body rotation stored in the
 * state, so it turns with the truck.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.LegacyEntityRenderState;
import com.dramevio.carsanddrives.client.model.ModelTruck;
import com.dramevio.carsanddrives.entity.EntityTruck;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class RenderTruck extends LegacyMobRenderer<EntityTruck, ModelTruck<EntityTruck>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/truck.png");
    /**
     * Taken from the renderer context and used each extraction to turn the chest item into a
     * renderable model.
     */
    private final ItemModelResolver itemModelResolver;

    public RenderTruck(EntityRendererProvider.Context context) {
        super(context, new ModelTruck<>(context.bakeLayer(ModelTruck.LAYER_LOCATION)), 0.9F);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public void extractRenderState(EntityTruck entity, LegacyEntityRenderState<EntityTruck> state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.hasChestAttachment = entity.hasChest();
        if (state.hasChestAttachment) {
            // A fresh chest ItemStack is built every extraction; NONE means no hand or GUI display
            // transform is applied.
            this.itemModelResolver.updateForLiving(state.chestAttachment, new ItemStack(Blocks.CHEST), ItemDisplayContext.NONE, entity);
        } else {
            // Clearing drops a model left from a frame when the truck still had a chest.
            state.chestAttachment.clear();
        }
    }

    @Override
    public void submit(LegacyEntityRenderState<EntityTruck> state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        super.submit(state, poseStack, collector, camera);
        if (state.hasChestAttachment) {
            poseStack.pushPose();
            // Turns the chest with the body: bodyRot 90 gives a 90° rotation, bodyRot 0 a 180°
            // one.
            poseStack.rotateDegrees(Axis.YP, 180.0F - state.bodyRot);
            // Offsets are in blocks in the rotated frame: 0.87 up and 0.685 along Z, then the
            // chest is scaled to 85%.
            poseStack.translate(0.0, 0.87, 0.685);
            poseStack.scale(0.85F, 0.85F, 0.85F);
            state.chestAttachment.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
            poseStack.popPose();
        }
    }

    @Override
    public Identifier getTextureLocation(EntityTruck entity) {
        return TEXTURE;
    }
}
