/*
 * Carries a headlight-toggle request from a rider to the server; encoding writes nothing and
 * decoding returns a fresh instance, so the payload's type is its whole message. On receipt, the
 * work is queued to the main thread, where the sender's vehicle and control are checked before the
 * lights flip and the new state is reported.
 */
package com.dramevio.carsanddrives.network;

import com.dramevio.carsanddrives.entity.EntityMinecedes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class ToggleHeadlightsPacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ToggleHeadlightsPacket> TYPE =
        new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("carsanddrives", "toggle_headlights"));
    public static final StreamCodec<FriendlyByteBuf, ToggleHeadlightsPacket> STREAM_CODEC =
        StreamCodec.ofMember(ToggleHeadlightsPacket::encode, ToggleHeadlightsPacket::decode);

    @Override
    public CustomPacketPayload.Type<ToggleHeadlightsPacket> type() {
        return TYPE;
    }

    public static void encode(ToggleHeadlightsPacket packet, FriendlyByteBuf buffer) {
    }

    public static ToggleHeadlightsPacket decode(FriendlyByteBuf buffer) {
        return new ToggleHeadlightsPacket();
    }

    public static void handle(ToggleHeadlightsPacket packet, IPayloadContext context) {
        // The lambda runs on the main thread rather than the network thread, so reading and
        // changing the car's state happen alongside normal game ticks.
        context.enqueueWork(() -> {
            // A context player that is not a ServerPlayer yields null, and the request is dropped.
            ServerPlayer sender = context.player() instanceof ServerPlayer player ? player : null;
            if (sender == null) {
                return;
            }

            Entity vehicle = sender.getVehicle();
            // Repeats the client checks, and also requires car.getControllingPassenger() to return
            // the sender, so other riders cannot toggle the lights.
            if (!(vehicle instanceof EntityMinecedes car) || car.getControllingPassenger() != sender || !car.supportsHeadlights()) {
                return;
            }

            car.toggleHeadlights();
            // The state is read after toggling, so the message names the new value; true shows it
            // above the hotbar instead of in chat.
            sender.displayClientMessage(
                Component.translatable(car.areHeadlightsOn() ? "message.carsanddrives.headlights_on" : "message.carsanddrives.headlights_off"),
                true
            );
        });
    }
}
