// Stand-in for Minecraft: why an entity is being created.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    SPAWN_ITEM_USE,
    COMMAND,
    LOAD
}
