// Stand-in for Minecraft: the direction a redstone update travels (front and up).
package net.minecraft.world.level.redstone;

public final class Orientation {
}
