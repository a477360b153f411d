// Stand-in for NeoForge: the registered server-bound payloads, and delivery of one payload to the
// server player at the other end of the client's connection.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<Identifier, Registration<?>> SERVERBOUND = new LinkedHashMap<>();
    private static ServerPlayer connectedPlayer;

    private NetworkRegistry() {
    }

    record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (SERVERBOUND.putIfAbsent(type.id(), new Registration<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
    }

    public static boolean isRegistered(Identifier id) {
        return SERVERBOUND.containsKey(id);
    }

    public static List<Identifier> getServerboundIds() {
        return new ArrayList<>(SERVERBOUND.keySet());
    }

    /**
     * Joins the client to the server as this player, as the integrated server does when the local
     * player logs in.
     */
    public static void connect(ServerPlayer player) {
        connectedPlayer = player;
    }

    /**
     * Encodes the payload, decodes it on the server side and hands it to its handler; work the
     * handler enqueues runs right after, as the server thread would run it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToServer(T payload) {
        Registration<T> registration = (Registration<T>) SERVERBOUND.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unknown payload " + payload.type().id());
        }
        if (connectedPlayer == null) {
            throw new IllegalStateException("Cannot send a payload to the server without a connection");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        List<Runnable> work = new ArrayList<>();
        ServerPlayer sender = connectedPlayer;
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return sender;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                work.add(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        });
        work.forEach(Runnable::run);
    }
}
