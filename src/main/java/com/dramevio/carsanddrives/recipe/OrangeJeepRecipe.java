package com.dramevio.carsanddrives.recipe;

import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;

import net.minecraft.world.item.Items;

/**
 * Jeep and orange dye give the orange jeep.
 */
public class OrangeJeepRecipe extends JeepPaintRecipe {
    public OrangeJeepRecipe() {
        super(() -> Items.ORANGE_DYE, ModItems.ORANGE_JEEP, ModRecipes.ORANGE_JEEP_RECIPE);
    }
}
