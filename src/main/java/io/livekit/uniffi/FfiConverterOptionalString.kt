/*
 * Encodes a nullable String as a one-byte presence flag, followed only when present by the
 * FfiConverterString encoding; all three methods must keep this same layout.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalString: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        // Any nonzero flag is treated as present, and the flag byte is consumed either way.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
