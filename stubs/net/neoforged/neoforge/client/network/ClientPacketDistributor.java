// Stand-in for NeoForge: sends payloads from the client to the server.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Each payload is delivered in-process at once, unlike NeoForge, which sends it over the
        // client's connection.
        NetworkRegistry.sendToServer(payload);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.sendToServer(other);
        }
    }
}
