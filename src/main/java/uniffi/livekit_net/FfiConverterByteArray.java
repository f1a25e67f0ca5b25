/*
 * Converts nullable byte arrays to and from ByteBuffers. allocationSize_I7RO_PI, write and read
 * must agree byte for byte on the layout, so a writer's size estimate matches what a reader
 * consumes.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

// Nullable byte arrays: a one-byte presence flag, then an int length and the bytes.
public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {

    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    @Override
    public final byte[] lift(RustBuffer.ByValue value) {
        // Delegates to the shared RustBuffer default lift, passing this converter so that this
        // class's read decodes the contents.
        return (byte[]) FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public final byte[] read(ByteBuffer buf) {
        // Only a zero flag means null. Any other flag byte is treated as present.
        if (buf.get() == 0) {
            return null;
        }
        // The length is a 4-byte int. A negative value makes the array allocation throw
        // NegativeArraySizeException.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return bytes;
    }

    @Override
    public final long allocationSize_I7RO_PI(byte[] value) {
        if (value == null) {
            // Null takes just the flag byte.
            return 1L;
        }
        // One flag byte plus a 4-byte length plus the payload. For example, a 10-byte array needs
        // 1 + 4 + 10 = 15 bytes.
        return value.length + 5L;
    }

    @Override
    public final void write(byte[] value, ByteBuffer buf) {
        // The buffer must have at least allocationSize_I7RO_PI(value) bytes remaining, or
        // ByteBuffer.put throws BufferOverflowException.
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putInt(value.length);
        buf.put(value);
    }
}
