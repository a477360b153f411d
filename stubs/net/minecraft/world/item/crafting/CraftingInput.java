// Stand-in for Minecraft: the items in a crafting grid, row by row.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingInput implements RecipeInput {
    public static final CraftingInput EMPTY = new CraftingInput(List.of());

    private final List<ItemStack> items;

    private CraftingInput(List<ItemStack> items) {
        this.items = items;
    }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        if (items.size() != width * height) {
            throw new IllegalArgumentException("Expected " + width * height + " items, got " + items.size());
        }
        // Keeps empty slots; the game trims the grid to its non-empty items' rectangle.
        return width == 0 || height == 0 ? EMPTY : new CraftingInput(List.copyOf(items));
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
