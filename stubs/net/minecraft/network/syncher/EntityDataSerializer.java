// Stand-in for Minecraft: how a synced value type is copied (and, in the game, sent).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id);
    }

    static <T> EntityDataSerializer<T> forValueType() {
        return new EntityDataSerializer<>() {
        };
    }
}
