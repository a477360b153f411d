// Stand-in for NeoForge FML: one registered config of a mod and the file it is read from.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public ModConfigSpec getSpec() {
        return spec;
    }

    /**
     * For example carsanddrives-common.toml, read from the run folder's config directory.
     */
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml";
    }

    public enum Type {
        COMMON
    }
}
