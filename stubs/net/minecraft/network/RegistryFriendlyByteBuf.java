// Stand-in for Minecraft: the byte buffer of the play protocol.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
