package com.dramevio.carsanddrives.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Registers the mod's payloads. CHANNEL is the client's end: it only sends to the server.
 */
public final class ModNetwork {
    public static final Channel CHANNEL = new Channel();

    private ModNetwork() {}

    /**
     * Must be called with the mod event bus, or the payloads are never registered.
     */
    public static void register(IEventBus eventBus) {
        eventBus.addListener(RegisterPayloadHandlersEvent.class, ModNetwork::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToServer(ToggleHeadlightsPacket.TYPE, ToggleHeadlightsPacket.STREAM_CODEC, ToggleHeadlightsPacket::handle);
    }

    public static final class Channel {
        private Channel() {}

        public void sendToServer(CustomPacketPayload payload) {
            ClientPacketDistributor.sendToServer(payload);
        }
    }
}
