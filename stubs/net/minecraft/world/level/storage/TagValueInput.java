// Stand-in for Minecraft: a ValueInput over a plain map (the game reads an NBT CompoundTag). A value
// of another type than asked reads as missing, as in the game.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public class TagValueInput implements ValueInput {
    private final Map<String, Object> input;

    private TagValueInput(Map<String, Object> input) {
        this.input = input;
    }

    /**
     * Takes a bare map, where the game's create also takes a problem reporter and a holder lookup
     * provider and reads a CompoundTag.
     */
    public static ValueInput create(Map<String, Object> input) {
        return new TagValueInput(input);
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = input.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    private Optional<Number> number(String key) {
        return get(key, Number.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Optional<ValueInput> child(String key) {
        return get(key, Map.class).map(map -> new TagValueInput((Map<String, Object>) map));
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return child(key).orElseGet(() -> new TagValueInput(Map.of()));
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return get(key, Boolean.class).orElse(defaultValue);
    }

    @Override
    public int getShortOr(String key, short defaultValue) {
        return number(key).map(Number::shortValue).orElse(defaultValue);
    }

    public Optional<Integer> getInt(String key) {
        return number(key).map(Number::intValue);
    }

    @Override
    public int getIntOr(String key, int defaultValue) {
        return getInt(key).orElse(defaultValue);
    }

    @Override
    public long getLongOr(String key, long defaultValue) {
        return getLong(key).orElse(defaultValue);
    }

    @Override
    public Optional<Long> getLong(String key) {
        return number(key).map(Number::longValue);
    }

    @Override
    public float getFloatOr(String key, float defaultValue) {
        return number(key).map(Number::floatValue).orElse(defaultValue);
    }

    @Override
    public double getDoubleOr(String key, double defaultValue) {
        return number(key).map(Number::doubleValue).orElse(defaultValue);
    }

    public Optional<String> getString(String key) {
        return get(key, String.class);
    }

    @Override
    public String getStringOr(String key, String defaultValue) {
        return getString(key).orElse(defaultValue);
    }
}
