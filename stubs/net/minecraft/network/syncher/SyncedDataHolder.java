// Stand-in for Minecraft: an object whose values are kept in SynchedEntityData.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
