// Stand-in for Minecraft: an item resolved for drawing; here it keeps the stack itself (there are no item models).
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ItemStackRenderState {
    public ItemDisplayContext displayContext = ItemDisplayContext.NONE;
    @Nullable
    private ItemStack stack;

    public void clear() {
        displayContext = ItemDisplayContext.NONE;
        stack = null;
    }

    void set(ItemStack stack, ItemDisplayContext displayContext) {
        this.stack = stack;
        this.displayContext = displayContext;
    }

    /**
     * Submits the copied stack as one item; the game submits each resolved model layer instead.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        if (stack != null) {
            collector.submitItem(poseStack, displayContext, lightCoords, overlayCoords, outlineColor, stack);
        }
    }
}
