package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and red dye give the red jeep.
 */
public class RedJeepRecipe extends JeepPaintRecipe {
    public RedJeepRecipe() {
        super(() -> Items.RED_DYE, ModItems.RED_JEEP, ModRecipes.RED_JEEP_RECIPE);
    }
}
