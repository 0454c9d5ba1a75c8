package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stand-in for Minecraft's PacketByteBuf: bytes written at the end and read from the front, big-endian. */
public final class class_2540 {

    private byte[] bytes = new byte[64];
    private int writer;
    private int reader;

    public int size() {
        return writer;
    }

    private void write(int b) {
        if (writer == bytes.length) bytes = Arrays.copyOf(bytes, writer * 2);
        bytes[writer++] = (byte) b;
    }

    private int read() {
        if (reader >= writer) throw new IndexOutOfBoundsException("read past the end of the packet");
        return bytes[reader++] & 0xFF;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        write(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            int b = read();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public class_2540 method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) write(value >>> shift);
        return this;
    }

    public int readInt() {
        return read() << 24 | read() << 16 | read() << 8 | read();
    }

    public class_2540 method_52941(float value) {
        return method_53002(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public class_2540 method_52964(boolean value) {
        write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return read() != 0;
    }

    /**
     * Neither this nor readString enforces Minecraft's 32767-character limit, which makes the real
     * methods throw on longer strings.
     */
    public void writeString(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        for (byte b : utf8) write(b);
    }

    public String readString() {
        byte[] utf8 = new byte[method_10816()];
        for (int i = 0; i < utf8.length; i++) utf8[i] = (byte) read();
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
