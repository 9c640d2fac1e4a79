// Stand-in for Minecraft's FriendlyByteBuf (not the real class): hands its bytes to a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.core.BlockPos;

/**
 * Unlike the game's class, which is itself a ByteBuf, this one only wraps a ByteBuf and exposes a
 * few of its methods.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readInt() { return source.readInt(); }
    public ByteBuf writeInt(int v) { return source.writeInt(v); }
    public boolean readBoolean() { return source.readBoolean(); }
    public ByteBuf writeBoolean(boolean v) { return source.writeBoolean(v); }
    public float readFloat() { return source.readFloat(); }
    public ByteBuf writeFloat(float v) { return source.writeFloat(v); }

    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    /**
     * Only the encoded byte length is limited here, while the game's writer also rejects strings
     * longer than 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767 * 3) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded)");
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return m_130136_(32767); }

    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length < 0 || length > maxLength * 3) throw new IllegalArgumentException("The received encoded string buffer length is invalid: " + length);
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) { source.writeLong(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(source.readLong()); }

    public FriendlyByteBuf m_130077_(UUID id) {
        source.writeLong(id.getMostSignificantBits());
        source.writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }
}
