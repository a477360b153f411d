// Stand-in for Minecraft: what renderers hand their draws to (the game draws them later; see SubmitNodeStorage).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Only model, model-part and item draws can be submitted here; Minecraft's collector also takes
 * shadows, name tags, text, blocks, custom geometry and others, and lets a renderer set a draw
 * order.
 */
public interface SubmitNodeCollector {
    <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords,
                         int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor,
                         ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay);

    default <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords,
                                 int overlayCoords, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, -1, null, outlineColor, crumblingOverlay);
    }

    void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords,
                         @Nullable TextureAtlasSprite sprite, boolean sheeted, boolean hasFoil, int tintColor,
                         ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay, int outlineColor);

    default void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords,
                                 @Nullable TextureAtlasSprite sprite) {
        submitModelPart(part, poseStack, renderType, lightCoords, overlayCoords, sprite, false, false, -1, null, 0);
    }

    /** Stand-in signature: the game submits the item's baked quads; there are none here, so the stack goes instead. */
    void submitItem(PoseStack poseStack, ItemDisplayContext displayContext, int lightCoords, int overlayCoords,
                    int outlineColor, ItemStack stack);
}
