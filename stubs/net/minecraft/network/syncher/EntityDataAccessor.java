// Stand-in for Minecraft: the id and type of one synced value of an entity.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
