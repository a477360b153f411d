package com.dramevio.carsanddrives.client;

import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.network.ModNetwork;
import com.dramevio.carsanddrives.network.ToggleHeadlightsPacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * The default F key is only the initial binding; players can rebind it in the controls
 * screen.
 */
public final class CarKeyBindings {
    public static final KeyMapping TOGGLE_HEADLIGHTS = new KeyMapping(
        "key.carsanddrives.toggle_headlights",
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_F,
        "key.categories.carsanddrives"
    );

    private CarKeyBindings() {}

    /**
     * RegisterKeyMappingsEvent is fired on the mod bus, while the client tick event is on the
     * game bus; the loader puts each handler on the bus of its event.
     */
    @EventBusSubscriber(modid = "carsanddrives", value = Dist.CLIENT)
    public static final class Registration {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE_HEADLIGHTS);
        }
    }

    @EventBusSubscriber(modid = "carsanddrives", value = Dist.CLIENT)
    public static final class InputHandler {
        @SubscribeEvent
        public static void clientTick(ClientTickEvent.Post event) {
            // Only the Post phase is subscribed, so each tick is handled once.
            Minecraft minecraft = Minecraft.getInstance();
            // Drains every queued press, so presses made while the checks below fail are discarded
            // instead of firing later.
            while (TOGGLE_HEADLIGHTS.consumeClick()) {
                if (minecraft.screen != null || minecraft.player == null) {
                    continue;
                }

                // This check only avoids sending useless packets; the server repeats it.
                if (minecraft.player.getVehicle() instanceof EntityMinecedes car && car.supportsHeadlights()) {
                    ModNetwork.CHANNEL.sendToServer(new ToggleHeadlightsPacket());
                }
            }
        }
    }
}
