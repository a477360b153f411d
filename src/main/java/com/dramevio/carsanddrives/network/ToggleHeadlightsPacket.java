package com.dramevio.carsanddrives.network;

import com.dramevio.carsanddrives.entity.EntityMinecedes;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no data, so encode writes nothing and decode reads nothing; the two must stay matched.
 */
public final class ToggleHeadlightsPacket {
    public static void encode(ToggleHeadlightsPacket packet, FriendlyByteBuf buffer) {
    }

    public static ToggleHeadlightsPacket decode(FriendlyByteBuf buffer) {
        return new ToggleHeadlightsPacket();
    }

    public static void handle(ToggleHeadlightsPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The queued work runs later on the server thread rather than the network thread, so the
        // entity is read and changed there.
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) {
                return;
            }

            Entity vehicle = sender.m_20202_();
            // Repeats the client checks, and also requires car.m_6688_() to return the sender, so
            // other riders cannot toggle the lights.
            if (!(vehicle instanceof EntityMinecedes car) || car.m_6688_() != sender || !car.supportsHeadlights()) {
                return;
            }

            car.toggleHeadlights();
            sender.m_5661_(
                Component.m_237115_(car.areHeadlightsOn() ? "message.carsanddrives.headlights_on" : "message.carsanddrives.headlights_off"),
                true
            );
        });
        context.setPacketHandled(true);
    }
}
