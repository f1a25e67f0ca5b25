/*
 * Transfers IncomingDataStreamManager objects as 64-bit handles, wrapping a received handle with
 * lift and cloning the object's handle with lower.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeIncomingDataStreamManager : FfiConverter<IncomingDataStreamManager, Long> {
    override fun lift(value: Long) = IncomingDataStreamManager(UniffiWithHandle, value)

    /**
     * read and write go through lift and lower, so the buffer form is only the 8-byte handle that
     * allocationSize reports.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: IncomingDataStreamManager) = value.uniffiCloneHandle()

    override fun allocationSize(value: IncomingDataStreamManager) = 8UL

    override fun write(value: IncomingDataStreamManager, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
