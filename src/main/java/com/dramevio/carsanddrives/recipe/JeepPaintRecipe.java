package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Paints the plain jeep: the jeep and one dye of the colour, anywhere in the grid and with
 * nothing else, give the coloured jeep. The colour recipes differ only in dye, result and
 * serializer.
 */
public abstract class JeepPaintRecipe extends CustomRecipe {
    private final Supplier<Item> dye;
    private final Supplier<Item> result;
    private final Supplier<? extends RecipeSerializer<? extends CustomRecipe>> serializer;

    protected JeepPaintRecipe(Supplier<Item> dye, Supplier<Item> result, Supplier<? extends RecipeSerializer<? extends CustomRecipe>> serializer) {
        super(CraftingBookCategory.MISC);
        this.dye = dye;
        this.result = result;
        this.serializer = serializer;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        boolean hasJeep = false;
        boolean hasDye = false;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) {
                continue;
            }
            // A second jeep, a second dye or any other item spoils the recipe.
            if (!hasJeep && stack.is(ModItems.JEEP.get())) {
                hasJeep = true;
            } else if (!hasDye && stack.is(this.dye.get())) {
                hasDye = true;
            } else {
                return false;
            }
        }
        return hasJeep && hasDye;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return new ItemStack(this.result.get());
    }

    @Override
    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return this.serializer.get();
    }
}
