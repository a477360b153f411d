// Stand-in for Minecraft: the items a recipe is checked against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
