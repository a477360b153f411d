// Stand-in for Minecraft: a growable byte buffer that payloads are written to and read from.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
}
