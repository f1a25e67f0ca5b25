/*
 * Serializes an optional ApiCredentials as a flag byte, 0 for null and 1 otherwise, with the
 * FfiConverterTypeApiCredentials encoding appended only after a 1.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeApiCredentials: FfiConverterRustBuffer<ApiCredentials?> {
    override fun read(buf: ByteBuffer): ApiCredentials? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeApiCredentials.read(buf)
    }

    override fun allocationSize(value: ApiCredentials?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The size is the flag byte plus whatever the inner converter reports, so write must
            // emit exactly that many bytes.
            return 1UL + FfiConverterTypeApiCredentials.allocationSize(value)
        }
    }

    override fun write(value: ApiCredentials?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeApiCredentials.write(value, buf)
        }
    }
}
