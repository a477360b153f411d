// Stand-in for Minecraft: a growable byte buffer that payloads are written to and read from.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteBuffer reading;

    public FriendlyByteBuf writeBoolean(boolean value) {
        written.write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return readable().get() != 0;
    }

    /**
     * The bytes written so far become readable, as when a packet arrives at the other side.
     */
    public int readableBytes() {
        return readable().remaining();
    }

    private ByteBuffer readable() {
        if (reading == null) {
            reading = ByteBuffer.wrap(written.toByteArray());
        }
        return reading;
    }
}
