// Stand-in for Minecraft: the spawning category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
