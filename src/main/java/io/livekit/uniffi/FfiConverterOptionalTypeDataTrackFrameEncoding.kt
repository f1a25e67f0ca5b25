/*
 * Adds null support to the DataTrackFrameEncoding converter imported from uniffi.livekit_datatrack
 * by prefixing a flag byte, so that null costs one byte and a value costs one byte plus its inner
 * encoding.
 */
package io.livekit.uniffi

import uniffi.livekit_datatrack.DataTrackFrameEncoding
import uniffi.livekit_datatrack.FfiConverterTypeDataTrackFrameEncoding

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeDataTrackFrameEncoding: FfiConverterRustBuffer<DataTrackFrameEncoding?> {
    override fun read(buf: ByteBuffer): DataTrackFrameEncoding? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // Only reached when the flag was nonzero; the inner converter continues from the byte
        // after the flag.
        return FfiConverterTypeDataTrackFrameEncoding.read(buf)
    }

    override fun allocationSize(value: DataTrackFrameEncoding?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDataTrackFrameEncoding.allocationSize(value)
        }
    }

    override fun write(value: DataTrackFrameEncoding?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDataTrackFrameEncoding.write(value, buf)
        }
    }
}
