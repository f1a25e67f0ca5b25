/*
 * Decodes and encodes the Converter error type for buffers passed across the FFI: a 4-byte tag
 * picks the variant, and read follows tag 1 (Failed) with a string message.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object DecryptionErrorConverter: FfiConverter<Converter> {
    override fun read(buf: ByteBuffer): Converter {
        return when(buf.getInt()) {
            1 -> Converter.Failed(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: Converter): ULong {
        return 4UL
    }

    override fun write(value: Converter, buf: ByteBuffer) {
        when(value) {
            is Converter.Failed -> {
                buf.putInt(1)
                Unit
            }
        }
    }
}
