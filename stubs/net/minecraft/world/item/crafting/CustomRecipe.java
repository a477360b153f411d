// Stand-in for Minecraft: a crafting recipe decided in code rather than by a pattern.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe implements CraftingRecipe {
    public CustomRecipe(CraftingBookCategory category) {
    }

    @Override
    public abstract boolean matches(CraftingInput input, Level level);

    @Override
    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);

    @Override
    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
}
