// Stand-in for Minecraft: where an entity or block entity reads its saved data back.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
    Optional<ValueInput> child(String key);

    ValueInput childOrEmpty(String key);

    boolean getBooleanOr(String key, boolean defaultValue);

    int getShortOr(String key, short defaultValue);

    int getIntOr(String key, int defaultValue);

    long getLongOr(String key, long defaultValue);

    Optional<Long> getLong(String key);

    float getFloatOr(String key, float defaultValue);

    double getDoubleOr(String key, double defaultValue);

    String getStringOr(String key, String defaultValue);
}
