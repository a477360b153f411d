package com.dramevio.carsanddrives.client;

import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.network.ModNetwork;
import com.dramevio.carsanddrives.network.ToggleHeadlightsPacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The default key code 70 is only the initial binding; players can rebind it in the controls
 * screen.
 */
public final class CarKeyBindings {
    public static final KeyMapping TOGGLE_HEADLIGHTS = new KeyMapping(
        "key.carsanddrives.toggle_headlights",
        InputConstants.Type.KEYSYM,
        70,
        "key.categories.carsanddrives"
    );

    private CarKeyBindings() {}

    /**
     * RegisterKeyMappingsEvent is fired on the mod bus, while the client tick event is on the
     * Forge bus, so each handler needs its own subscriber class.
     */
    @Mod.EventBusSubscriber(modid = "carsanddrives", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Registration {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_HEADLIGHTS);
        }
    }

    @Mod.EventBusSubscriber(modid = "carsanddrives", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class InputHandler {
        @SubscribeEvent
        public static void clientTick(TickEvent.ClientTickEvent event) {
            // The tick event fires in both START and END phases; without this check each tick
            // would be handled twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft minecraft = Minecraft.m_91087_();
            // Drains every queued press, so presses made while the checks below fail are discarded
            // instead of firing later.
            while (TOGGLE_HEADLIGHTS.m_90859_()) {
                if (minecraft.f_91080_ != null || minecraft.f_91074_ == null) {
                    continue;
                }

                // This check only avoids sending useless packets; the server repeats it.
                if (minecraft.f_91074_.m_20202_() instanceof EntityMinecedes car && car.supportsHeadlights()) {
                    ModNetwork.CHANNEL.sendToServer(new ToggleHeadlightsPacket());
                }
            }
        }
    }
}
