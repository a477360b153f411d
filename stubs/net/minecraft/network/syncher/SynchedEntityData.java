// Stand-in for Minecraft: an entity's synced values, defined once per class through defineId.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final int MAX_ID_VALUE = 254;
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();

    private final SyncedDataHolder entity;
    private final DataItem<?>[] itemsById;

    private SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }

    /**
     * Ids continue from the nearest superclass that defined some, so every class of a hierarchy
     * gets its own ids.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ID_REGISTRY.containsKey(clazz)) {
            id = ID_REGISTRY.get(clazz) + 1;
        } else {
            id = 0;
            Class<?> parent = clazz;
            while ((parent = parent.getSuperclass()) != null) {
                if (ID_REGISTRY.containsKey(parent)) {
                    id = ID_REGISTRY.get(parent) + 1;
                    break;
                }
            }
        }
        if (id > MAX_ID_VALUE) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
        }
        ID_REGISTRY.put(clazz, id);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        DataItem<?> item = accessor.id() < itemsById.length ? itemsById[accessor.id()] : null;
        if (item == null || item.accessor != accessor) {
            throw new IllegalArgumentException("Unknown data id " + accessor.id() + " for " + entity.getClass().getName());
        }
        return (DataItem<T>) item;
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return getItem(accessor).value;
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        set(accessor, value, false);
    }

    /**
     * Unlike Minecraft, nothing is marked dirty for sending; only the holder's onSyncedDataUpdated
     * is called.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = getItem(accessor);
        if (force || !Objects.equals(value, item.value)) {
            item.value = value;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final DataItem<?>[] itemsById = new DataItem<?>[MAX_ID_VALUE + 1];

        public Builder(SyncedDataHolder entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            int id = accessor.id();
            if (itemsById[id] != null) {
                throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            }
            itemsById[id] = new DataItem<>(accessor, value);
            return this;
        }

        /**
         * Minecraft sizes the array to the class's id count and rejects any undefined id; here
         * only a gap before a later defined id is caught, so missing trailing ids go unnoticed.
         */
        public SynchedEntityData build() {
            int count = 0;
            while (count < itemsById.length && itemsById[count] != null) {
                count++;
            }
            for (int i = count; i < itemsById.length; i++) {
                if (itemsById[i] != null) {
                    throw new IllegalStateException("Entity " + entity.getClass() + " has not defined synched data value " + count);
                }
            }
            DataItem<?>[] items = new DataItem<?>[count];
            System.arraycopy(itemsById, 0, items, 0, count);
            return new SynchedEntityData(entity, items);
        }
    }
}
