// Stand-in for Minecraft: a ValueOutput into a plain map (the game writes an NBT CompoundTag).
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class TagValueOutput implements ValueOutput {
    private final Map<String, Object> output;

    private TagValueOutput(Map<String, Object> output) {
        this.output = output;
    }

    /**
     * Takes no argument, where the game's createWithoutContext takes a ProblemReporter.
     */
    public static TagValueOutput createWithoutContext() {
        return new TagValueOutput(new LinkedHashMap<>());
    }

    /**
     * The written values; a child is a nested Map.
     */
    public Map<String, Object> buildResult() {
        return output;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        output.put(key, value);
    }

    @Override
    public void putShort(String key, short value) {
        output.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        output.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        output.put(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        output.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        output.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        output.put(key, value);
    }

    @Override
    public ValueOutput child(String key) {
        Map<String, Object> child = new LinkedHashMap<>();
        output.put(key, child);
        return new TagValueOutput(child);
    }
}
