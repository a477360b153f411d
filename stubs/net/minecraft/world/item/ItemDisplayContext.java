// Stand-in for Minecraft: where an item is drawn (hand, ground, head ...).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE
}
