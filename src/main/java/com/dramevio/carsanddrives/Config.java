/*
 * Declares one ranged double setting for the maximum vehicle speed and copies its value into a
 * static field each time the mod's config fires a load or reload event.
 */
package com.dramevio.carsanddrives;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "carsanddrives")
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.DoubleValue MAX_CAR_SPEED = BUILDER
        .comment("Velocidad mÃ¡xima permitida para los vehÃ­culos")
        .defineInRange("maxCarSpeed", 0.5D, 0.1D, 2.0D);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Holds Java's default 0.0 until onLoad first runs, so readers before config loading see zero
     * rather than the 0.5 default.
     */
    public static double maxCarSpeed;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        maxCarSpeed = MAX_CAR_SPEED.get();
    }
}
