/*
 * Adds RustBuffer-based lift and lower to every FfiConverter. lower sizes a native buffer with
 * allocationSize, writes the value big-endian and records how many bytes were written. lift reads
 * the value back and requires the buffer to be fully consumed. lift frees the RustBuffer in every
 * case, and lower frees it only when writing fails.
 */
package uniffi.livekit_datatrack

import java.nio.ByteOrder

// Converter for types that are passed across the FFI inside a RustBuffer.
interface FfiConverter<KotlinType>: FfiConverterBase<KotlinType, RustBuffer.ByValue> {
    // Helpers for lifting from/into RustBuffer
    fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Leftover bytes mean read and the writer disagree on the layout, so this fails loudly
            // rather than returning a partly read value.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }
    fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also {
                it.order(ByteOrder.BIG_ENDIAN)
            }
            write(value, bbuf)
            // len records the bytes actually written, which can be fewer than the allocated
            // capacity.
            rbuf.writeField("len", bbuf.position().toLong())
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }
}
