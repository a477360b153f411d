package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and purple dye give the purple jeep.
 */
public class PurpleJeepRecipe extends JeepPaintRecipe {
    public PurpleJeepRecipe() {
        super(() -> Items.PURPLE_DYE, ModItems.PURPLE_JEEP, ModRecipes.PURPLE_JEEP_RECIPE);
    }
}
