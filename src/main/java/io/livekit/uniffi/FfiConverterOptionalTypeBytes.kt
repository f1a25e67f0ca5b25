/*
 * Encodes a nullable ByteArray inline rather than through another converter: a presence flag byte,
 * then a 4-byte Int length, then the raw bytes.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeBytes: FfiConverterRustBuffer<ByteArray?> {
    override fun read(buf: ByteBuffer): ByteArray? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The length prefix sizes the array, and buf.get(bytes) then fills it completely from the
        // buffer.
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes
    }

    override fun allocationSize(value: ByteArray?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // payload, 4-byte length prefix and presence flag
            return value.size.toULong() + 4UL + 1UL
        }
    }

    override fun write(value: ByteArray?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // For a 3-byte array this writes 1 flag, 4 length and 3 payload bytes, the 8 that
            // allocationSize reports.
            buf.putInt(value.size)
            buf.put(value)
        }
    }
}
