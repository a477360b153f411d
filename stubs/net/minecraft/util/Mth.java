// Stand-in for Minecraft: the game's math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float cos(double value) {
        return (float) Math.cos(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
