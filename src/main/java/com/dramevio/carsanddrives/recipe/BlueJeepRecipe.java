package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and blue dye give the blue jeep.
 */
public class BlueJeepRecipe extends JeepPaintRecipe {
    public BlueJeepRecipe() {
        super(() -> Items.BLUE_DYE, ModItems.BLUE_JEEP, ModRecipes.BLUE_JEEP_RECIPE);
    }
}
