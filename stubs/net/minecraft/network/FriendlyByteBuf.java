// Stand-in for Minecraft: a growable byte buffer that payloads are written to and read from.
package net.minecraft.network;

public class FriendlyByteBuf {
}
