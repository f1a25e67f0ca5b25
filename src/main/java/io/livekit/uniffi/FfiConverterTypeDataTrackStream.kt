/*
 * Passes DataTrackStream objects across the boundary as 64-bit handles: lift wraps a received
 * handle in a new object, and lower hands out a cloned handle.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeDataTrackStream : FfiConverter<DataTrackStream, Long> {
    override fun lift(value: Long) = DataTrackStream(UniffiWithHandle, value)

    /**
     * read and write move exactly the 8 bytes that allocationSize reports.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: DataTrackStream) = value.uniffiCloneHandle()

    override fun allocationSize(value: DataTrackStream) = 8UL

    override fun write(value: DataTrackStream, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
