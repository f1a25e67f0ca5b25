/*
 * Converts ProviderException2 to and from FFI buffers with a 4-byte tag, where tag 1 is
 * InternalException and read follows it with the message string. Any other tag throws; write and
 * allocationSize cover only the tag.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object ProviderErrorConverter: FfiConverter<ProviderException2> {
    override fun read(buf: ByteBuffer): ProviderException2 {
        return when(buf.getInt()) {
            1 -> ProviderException2.InternalException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: ProviderException2): ULong {
        return 4UL
    }

    override fun write(value: ProviderException2, buf: ByteBuffer) {
        when(value) {
            is ProviderException2.InternalException -> {
                buf.putInt(1)
                Unit
            }
        }
    }
}
