/*
 * Checks the jeep-painting recipes and the language entries. The recipe tests load a
 * RecipeManager, build nine-slot 3x3 crafting grids with the grid helper, and ask getRecipeFor
 * against the test level. A grid that should match is assembled and its result item, count and
 * serializer name are checked; a grid that should not match goes through assertNothing. The
 * language test gathers the description ids of every registered item, block and entity type, plus
 * the headlights key's name and category, and requires each to have a non-blank entry.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.client.CarKeyBindings;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class CraftingAndLanguageTest {
    @Test
    void eachDyeWithThePlainJeepCraftsItsColouredJeepFromTheRecipeFiles() {
        ServerLevel level = TestGame.level();
        RecipeManager recipes = RecipeManager.load();
        // Six dyes, one per coloured jeep; Map.of gives no iteration order, so no case may depend
        // on running after another.
        Map<Item, Item> dyeToJeep = Map.of(
            Items.BLUE_DYE, ModItems.BLUE_JEEP.get(), Items.RED_DYE, ModItems.RED_JEEP.get(),
            Items.GREEN_DYE, ModItems.GREEN_JEEP.get(), Items.YELLOW_DYE, ModItems.YELLOW_JEEP.get(),
            Items.ORANGE_DYE, ModItems.ORANGE_JEEP.get(), Items.PURPLE_DYE, ModItems.PURPLE_JEEP.get());

        dyeToJeep.forEach((dye, jeep) -> {
            String name = BuiltInRegistries.ITEM.getKey(jeep).getPath();
            // The jeep and the dye anywhere in a 3x3 grid.
            CraftingInput grid = grid(dye, null, null, null, null, null, null, ModItems.JEEP.get(), null);
            CraftingRecipe recipe = recipes.getRecipeFor(grid, level).orElseThrow(() -> new AssertionError("no recipe for " + name));
            ItemStack result = recipe.assemble(grid, new HolderLookup.Provider() {});
            assertSame(jeep, result.getItem(), name);
            assertEquals(1, result.getCount(), name);
            // The client is sent the recipe through its own serializer.
            assertEquals(name + "_recipe", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).getPath());
        });
    }

    @Test
    void aGridWithAnExtraItemAWrongDyeOrNoJeepCraftsNothing() {
        Level level = TestGame.level();
        RecipeManager recipes = RecipeManager.load();
        Item jeep = ModItems.JEEP.get();

        // Each grid below is one near miss: an exact match needs one plain jeep, one of the six
        // dyes, and nothing else.
        assertNothing(recipes, level, "extra item", grid(jeep, Items.BLUE_DYE, ModItems.WHEEL.get(), null, null, null, null, null, null));
        assertNothing(recipes, level, "two dyes", grid(jeep, Items.BLUE_DYE, Items.RED_DYE, null, null, null, null, null, null));
        assertNothing(recipes, level, "two blue dyes", grid(jeep, Items.BLUE_DYE, Items.BLUE_DYE, null, null, null, null, null, null));
        assertNothing(recipes, level, "two jeeps", grid(jeep, jeep, Items.BLUE_DYE, null, null, null, null, null, null));
        assertNothing(recipes, level, "cyan dye", grid(jeep, Items.CYAN_DYE, null, null, null, null, null, null, null));
        assertNothing(recipes, level, "jeep alone", grid(jeep, null, null, null, null, null, null, null, null));
        assertNothing(recipes, level, "dye alone", grid(Items.BLUE_DYE, null, null, null, null, null, null, null, null));
        // An already painted jeep plus a dye must not repaint it, so only the plain jeep is
        // accepted as input.
        assertNothing(recipes, level, "painted jeep", grid(ModItems.RED_JEEP.get(), Items.BLUE_DYE, null, null, null, null, null, null, null));
    }

    @Test
    void everyItemBlockEntityTypeAndTheKeyHaveALanguageEntry() {
        // The game is loaded before Language.getInstance is read, so the mod's entries are present
        // when the keys are looked up.
        TestGame.load();
        Language language = Language.getInstance();
        List<String> keys = new ArrayList<>(Arrays.asList(CarKeyBindings.TOGGLE_HEADLIGHTS.getName(), CarKeyBindings.TOGGLE_HEADLIGHTS.getCategory()));
        for (DeferredHolder<Item, ? extends Item> item : ModItems.ITEMS.getEntries()) {
            keys.add(item.get().getDescriptionId());
        }
        ModBlocks.BLOCKS.getEntries().forEach(block -> keys.add(block.get().getDescriptionId()));
        ModEntities.ENTITY_TYPES.getEntries().forEach(type -> keys.add(type.get().getDescriptionId()));
        // Two key-binding strings plus the expected item, block and entity-type counts; adding a
        // registry entry without changing this sum fails the test.
        assertEquals(2 + 52 + 19 + 17, keys.size());

        // Comparing the missing keys to an empty list makes a failure list every missing key at
        // once rather than only the first.
        assertEquals(List.of(), keys.stream().filter(key -> !language.has(key)).toList());
        assertTrue(keys.stream().noneMatch(key -> language.getOrDefault(key).isBlank()));
    }

    private static void assertNothing(RecipeManager recipes, Level level, String what, CraftingInput grid) {
        Optional<CraftingRecipe> recipe = recipes.getRecipeFor(grid, level);
        // The message supplier is only evaluated when the assertion fails, which is the only case
        // where recipe.get() has a value to return.
        assertTrue(recipe.isEmpty(), () -> what + " matched " + BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.get().getSerializer()));
    }

    private static CraftingInput grid(Item... slots) {
        // Null slots become ItemStack.EMPTY, and the nine items are read row by row into a 3-wide,
        // 3-high input.
        return CraftingInput.of(3, 3, Arrays.stream(slots).map(item -> item == null ? ItemStack.EMPTY : new ItemStack(item)).toList());
    }
}
