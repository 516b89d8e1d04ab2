// Stand-in for Minecraft's basic codecs.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    // Seven bits a byte, low bits first; the high bit says another byte follows.
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(RegistryFriendlyByteBuf buf) {
            int value = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = buf.readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
                // Minecraft's VarInt reader throws a plain RuntimeException with this message once
                // a sixth byte is read.
                if (shift == 28) throw new IllegalArgumentException("VarInt too big");
            }
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Integer value) {
            int rest = value;
            while ((rest & ~0x7F) != 0) {
                buf.writeByte(rest & 0x7F | 0x80);
                rest >>>= 7;
            }
            buf.writeByte(rest);
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        @Override
        public Boolean decode(RegistryFriendlyByteBuf buf) {
            return buf.readByte() != 0;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Boolean value) {
            buf.writeByte(value ? 1 : 0);
        }
    };
}
