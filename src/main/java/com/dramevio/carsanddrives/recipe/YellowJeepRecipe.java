package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and yellow dye give the yellow jeep.
 */
public class YellowJeepRecipe extends JeepPaintRecipe {
    public YellowJeepRecipe() {
        super(() -> Items.YELLOW_DYE, ModItems.YELLOW_JEEP, ModRecipes.YELLOW_JEEP_RECIPE);
    }
}
