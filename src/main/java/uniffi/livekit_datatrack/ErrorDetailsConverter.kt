/*
 * Encodes ErrorReason for FFI buffers as a 4-byte tag: 1 Unknown, 2 Invalid, 3 Failed, 4 Other.
 * read takes the variant's string message right after the tag, while write and allocationSize
 * cover the 4-byte tag.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object ErrorDetailsConverter: FfiConverter<ErrorReason> {
    override fun read(buf: ByteBuffer): ErrorReason {
        // These tag numbers must match the ones in write; any other value, such as 0 or 5, throws
        // instead of producing a variant.
        return when(buf.getInt()) {
            1 -> ErrorReason.Unknown(FfiConverterString.read(buf))
            2 -> ErrorReason.Invalid(FfiConverterString.read(buf))
            3 -> ErrorReason.Failed(FfiConverterString.read(buf))
            4 -> ErrorReason.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: ErrorReason): ULong {
        return 4UL
    }

    override fun write(value: ErrorReason, buf: ByteBuffer) {
        when(value) {
            is ErrorReason.Unknown -> {
                buf.putInt(1)
                Unit
            }
            is ErrorReason.Invalid -> {
                buf.putInt(2)
                Unit
            }
            is ErrorReason.Failed -> {
                buf.putInt(3)
                Unit
            }
            is ErrorReason.Other -> {
                buf.putInt(4)
                Unit
            }
        }
    }
}
