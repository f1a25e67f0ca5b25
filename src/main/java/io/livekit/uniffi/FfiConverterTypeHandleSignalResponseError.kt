/*
 * Reads HandleSignalResponseException variants from a buffer as a 4-byte tag from 1 to 4 followed
 * by a message string, and writes them back as the tag alone. allocationSize reports the same 4
 * bytes, matching what write emits.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHandleSignalResponseError : FfiConverterRustBuffer<HandleSignalResponseException> {
    override fun read(buf: ByteBuffer): HandleSignalResponseException {
        // Each tag selects one variant, and the string that follows becomes its constructor
        // argument; any other tag throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> HandleSignalResponseException.Decode(
                FfiConverterString.read(buf),
            )
            2 -> HandleSignalResponseException.EmptyMessage(
                FfiConverterString.read(buf),
            )
            3 -> HandleSignalResponseException.UnsupportedType(
                FfiConverterString.read(buf),
            )
            4 -> HandleSignalResponseException.Internal(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: HandleSignalResponseException): ULong {
        return 4UL
    }

    override fun write(value: HandleSignalResponseException, buf: ByteBuffer) {
        // The trailing let makes this when an expression, so each variant must have a branch here
        // or the code fails to compile.
        when (value) {
            is HandleSignalResponseException.Decode -> {
                buf.putInt(1)
            }
            is HandleSignalResponseException.EmptyMessage -> {
                buf.putInt(2)
            }
            is HandleSignalResponseException.UnsupportedType -> {
                buf.putInt(3)
            }
            is HandleSignalResponseException.Internal -> {
                buf.putInt(4)
            }
        }.let { }
    }
}
