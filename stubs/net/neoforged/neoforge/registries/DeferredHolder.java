// Stand-in for NeoForge: a lazy reference to a registry entry, bound when its registry fills.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike NeoForge's, this holder is not a Holder and only supplies the value.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (value == null) {
            Registry<R> registry = BuiltInRegistries.byKey(ResourceKey.createRegistryKey(key.registry()));
            value = (T) registry.getValue(key.identifier());
            if (value == null) {
                throw new NullPointerException("Registry object not present: " + key.identifier());
            }
        }
        return value;
    }

    public boolean isBound() {
        try {
            get();
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public Identifier getId() {
        return key.identifier();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key.identifier() + "}";
    }
}
