// Stand-in for Minecraft: fills item render states from stacks.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ItemModelResolver {
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext,
                                @Nullable LivingEntity entity) {
        // The entity is ignored here; the game passes it on to item model properties.
        updateForTopItem(state, stack, displayContext);
    }

    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext) {
        state.clear();
        if (!stack.isEmpty()) {
            state.set(stack.copy(), displayContext);
        }
    }
}
