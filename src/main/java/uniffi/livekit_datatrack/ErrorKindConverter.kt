/*
 * Maps ErrorDetails variants to and from 4-byte tags 1 through 8 (Internal, Invalid, NotFound,
 * Denied, Conflict, Unavailable, Unsupported, Other) for buffers passed across the FFI. read
 * consumes the tag and then a string message for every variant. write emits only the variant's
 * tag, and allocationSize reports those 4 bytes.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object ErrorKindConverter: FfiConverter<ErrorDetails> {
    override fun read(buf: ByteBuffer): ErrorDetails {
        // The numbers here and in write must stay in step; for example, tag 6 reads as
        // Unavailable, and any value outside 1..8 throws.
        return when(buf.getInt()) {
            1 -> ErrorDetails.Internal(FfiConverterString.read(buf))
            2 -> ErrorDetails.Invalid(FfiConverterString.read(buf))
            3 -> ErrorDetails.NotFound(FfiConverterString.read(buf))
            4 -> ErrorDetails.Denied(FfiConverterString.read(buf))
            5 -> ErrorDetails.Conflict(FfiConverterString.read(buf))
            6 -> ErrorDetails.Unavailable(FfiConverterString.read(buf))
            7 -> ErrorDetails.Unsupported(FfiConverterString.read(buf))
            8 -> ErrorDetails.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is fixed at 4 bytes for the tag, whatever the variant.
     */
    override fun allocationSize(value: ErrorDetails): ULong {
        return 4UL
    }

    override fun write(value: ErrorDetails, buf: ByteBuffer) {
        when(value) {
            is ErrorDetails.Internal -> {
                buf.putInt(1)
                Unit
            }
            is ErrorDetails.Invalid -> {
                buf.putInt(2)
                Unit
            }
            is ErrorDetails.NotFound -> {
                buf.putInt(3)
                Unit
            }
            is ErrorDetails.Denied -> {
                buf.putInt(4)
                Unit
            }
            is ErrorDetails.Conflict -> {
                buf.putInt(5)
                Unit
            }
            is ErrorDetails.Unavailable -> {
                buf.putInt(6)
                Unit
            }
            is ErrorDetails.Unsupported -> {
                buf.putInt(7)
                Unit
            }
            is ErrorDetails.Other -> {
                buf.putInt(8)
                Unit
            }
        }
    }
}
