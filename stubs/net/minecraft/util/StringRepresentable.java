// Stand-in for Minecraft: a value with a name used in saved data and block state strings.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
