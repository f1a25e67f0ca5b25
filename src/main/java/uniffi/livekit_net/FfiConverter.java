package uniffi.livekit_net;

import java.nio.ByteBuffer;

/**
 * Moves values across the FFI. allocationSize must be at least the number of bytes that write puts
 * into the buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    // Convert an FFI value to a Kotlin type
    KotlinType lift(RustBuffer.ByValue value);

    // Read a Kotlin type from a `ByteBuffer`
    KotlinType read(ByteBuffer buf);

    // Number of bytes needed to write a value
    long allocationSize_I7RO_PI(KotlinType value);

    // Write a Kotlin type to a `ByteBuffer`
    void write(KotlinType value, ByteBuffer buf);

    final class Companion {
    }
}
