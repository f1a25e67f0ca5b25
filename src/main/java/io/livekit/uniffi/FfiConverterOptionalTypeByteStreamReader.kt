/*
 * Wraps FfiConverterTypeByteStreamReader to allow null: read consumes a leading flag byte and
 * returns null on 0, otherwise delegating, while write emits that flag before delegating.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeByteStreamReader: FfiConverterRustBuffer<ByteStreamReader?> {
    override fun read(buf: ByteBuffer): ByteStreamReader? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeByteStreamReader.read(buf)
    }

    override fun allocationSize(value: ByteStreamReader?): ULong {
        if (value == null) {
            // A null reader takes up only the single flag byte.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeByteStreamReader.allocationSize(value)
        }
    }

    override fun write(value: ByteStreamReader?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeByteStreamReader.write(value, buf)
        }
    }
}
