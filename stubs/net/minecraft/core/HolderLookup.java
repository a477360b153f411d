// Stand-in for Minecraft: lookups of registry entries; the stand-in keeps only the Provider type.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
