// Stand-in for Minecraft: which parts of an item's tooltip are hidden.
package net.minecraft.world.item.component;

public record TooltipDisplay() {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
