/*
 * Serializes DataTrackSubscribeOptions as its single bufferSize field through the unsigned-int
 * converter, so the record takes exactly that converter's size in the buffer.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeDataTrackSubscribeOptions : FfiConverterRustBuffer<DataTrackSubscribeOptions> {
    override fun read(buf: ByteBuffer) = DataTrackSubscribeOptions(
        FfiConverterUInt.read(buf),
    )

    override fun allocationSize(value: DataTrackSubscribeOptions) = (
            FfiConverterUInt.allocationSize(value.bufferSize)
            )

    override fun write(value: DataTrackSubscribeOptions, buf: ByteBuffer) {
        FfiConverterUInt.write(value.bufferSize, buf)
    }
}
