package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and green dye give the green jeep.
 */
public class GreenJeepRecipe extends JeepPaintRecipe {
    public GreenJeepRecipe() {
        super(() -> Items.GREEN_DYE, ModItems.GREEN_JEEP, ModRecipes.GREEN_JEEP_RECIPE);
    }
}
