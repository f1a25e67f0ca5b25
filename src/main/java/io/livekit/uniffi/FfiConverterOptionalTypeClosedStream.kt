package io.livekit.uniffi

import java.nio.ByteBuffer

/**
 * Handles nullable ClosedStream values by writing a 0 or 1 flag byte and, for 1, passing the body
 * to FfiConverterTypeClosedStream; read follows the same order.
 */
public object FfiConverterOptionalTypeClosedStream: FfiConverterRustBuffer<ClosedStream?> {
    override fun read(buf: ByteBuffer): ClosedStream? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeClosedStream.read(buf)
    }

    override fun allocationSize(value: ClosedStream?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeClosedStream.allocationSize(value)
        }
    }

    override fun write(value: ClosedStream?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag must come before the body because read checks it first.
            buf.put(1)
            FfiConverterTypeClosedStream.write(value, buf)
        }
    }
}
