package io.livekit.uniffi

import java.nio.ByteBuffer

/**
 * Marshals an optional DataTrackFrame: one leading byte marks absence (0) or presence (1), and
 * only a present frame is followed by the FfiConverterTypeDataTrackFrame encoding.
 */
public object FfiConverterOptionalTypeDataTrackFrame: FfiConverterRustBuffer<DataTrackFrame?> {
    override fun read(buf: ByteBuffer): DataTrackFrame? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDataTrackFrame.read(buf)
    }

    override fun allocationSize(value: DataTrackFrame?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // If the inner converter reports n bytes, a present frame needs n + 1.
            return 1UL + FfiConverterTypeDataTrackFrame.allocationSize(value)
        }
    }

    override fun write(value: DataTrackFrame?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDataTrackFrame.write(value, buf)
        }
    }
}
