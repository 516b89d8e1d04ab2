// Stand-in for Minecraft's packet buffer, over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class RegistryFriendlyByteBuf {
    private final ByteBuf bytes = Unpooled.buffer();

    public void writeByte(int value) {
        bytes.writeByte(value);
    }

    public byte readByte() {
        return bytes.readByte();
    }
}
