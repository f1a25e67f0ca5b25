/*
 * Reads and writes an optional DataTrackSchemaId using a leading flag byte, 0 for absent and 1 for
 * present, with the FfiConverterTypeDataTrackSchemaId encoding only after 1.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeDataTrackSchemaId: FfiConverterRustBuffer<DataTrackSchemaId?> {
    override fun read(buf: ByteBuffer): DataTrackSchemaId? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDataTrackSchemaId.read(buf)
    }

    override fun allocationSize(value: DataTrackSchemaId?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDataTrackSchemaId.allocationSize(value)
        }
    }

    override fun write(value: DataTrackSchemaId?, buf: ByteBuffer) {
        // Null writes nothing beyond the flag, matching the 1-byte size given by allocationSize.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDataTrackSchemaId.write(value, buf)
        }
    }
}
