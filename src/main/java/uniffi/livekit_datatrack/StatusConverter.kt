/*
 * Encodes LiftHelper in FFI buffers as a 4-byte tag, 1 for Ok and 2 for Error, and read follows
 * either tag with a string. write and allocationSize handle the 4-byte tag alone.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object StatusConverter: FfiConverter<LiftHelper> {
    override fun read(buf: ByteBuffer): LiftHelper {
        // A tag other than 1 or 2, such as 3, throws instead of producing a variant.
        return when(buf.getInt()) {
            1 -> LiftHelper.Ok(FfiConverterString.read(buf))
            2 -> LiftHelper.Error(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: LiftHelper): ULong {
        return 4UL
    }

    override fun write(value: LiftHelper, buf: ByteBuffer) {
        when(value) {
            is LiftHelper.Ok -> {
                buf.putInt(1)
                Unit
            }
            is LiftHelper.Error -> {
                buf.putInt(2)
                Unit
            }
        }
    }
}
