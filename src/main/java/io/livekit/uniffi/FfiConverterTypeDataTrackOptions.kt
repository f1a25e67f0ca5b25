/*
 * Converts DataTrackOptions to and from a byte buffer as its name, optional schema and optional
 * frame encoding, each handled by its field converter in that fixed order.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeDataTrackOptions : FfiConverterRustBuffer<DataTrackOptions> {
    /**
     * Reading consumes the fields in the same order write emits them; nothing else marks the
     * fields, so order alone identifies each value.
     */
    override fun read(buf: ByteBuffer) = DataTrackOptions(
        FfiConverterString.read(buf),
        FfiConverterOptionalTypeDataTrackSchemaId.read(buf),
        FfiConverterOptionalTypeDataTrackFrameEncoding.read(buf),
    )

    override fun allocationSize(value: DataTrackOptions) = (
            FfiConverterString.allocationSize(value.name)
                    + FfiConverterOptionalTypeDataTrackSchemaId.allocationSize(value.schema)
                    + FfiConverterOptionalTypeDataTrackFrameEncoding.allocationSize(value.frameEncoding)
            )

    override fun write(value: DataTrackOptions, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalTypeDataTrackSchemaId.write(value.schema, buf)
        FfiConverterOptionalTypeDataTrackFrameEncoding.write(value.frameEncoding, buf)
    }
}
