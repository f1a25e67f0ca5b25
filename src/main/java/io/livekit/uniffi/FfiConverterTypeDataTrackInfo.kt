/*
 * Serializes a DataTrackInfo record to and from a byte buffer by delegating each field, in the
 * fixed order sid, name, usesE2ee, schema, frameEncoding, to that field's own converter.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeDataTrackInfo : FfiConverterRustBuffer<DataTrackInfo> {
    /**
     * Fields are read by position with no tags, so the constructor argument order must match the
     * order write uses; swapping any two misaligns every later field.
     */
    override fun read(buf: ByteBuffer) = DataTrackInfo(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterOptionalTypeDataTrackSchemaId.read(buf),
        FfiConverterOptionalTypeDataTrackFrameEncoding.read(buf),
    )

    /**
     * The total is the sum of each field converter's size, so a buffer sized from it fits what
     * write emits.
     */
    override fun allocationSize(value: DataTrackInfo) = (
            FfiConverterString.allocationSize(value.sid)
                    + FfiConverterString.allocationSize(value.name)
                    + FfiConverterBoolean.allocationSize(value.usesE2ee)
                    + FfiConverterOptionalTypeDataTrackSchemaId.allocationSize(value.schema)
                    + FfiConverterOptionalTypeDataTrackFrameEncoding.allocationSize(value.frameEncoding)
            )

    override fun write(value: DataTrackInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.sid, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterBoolean.write(value.usesE2ee, buf)
        FfiConverterOptionalTypeDataTrackSchemaId.write(value.schema, buf)
        FfiConverterOptionalTypeDataTrackFrameEncoding.write(value.frameEncoding, buf)
    }
}
