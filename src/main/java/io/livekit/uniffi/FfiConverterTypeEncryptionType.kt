/*
 * Maps each EncryptionType to a 4-byte tag equal to its ordinal plus one.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeEncryptionType : FfiConverterRustBuffer<EncryptionType> {
    override fun read(buf: ByteBuffer) =
        try {
            // Tags are 1-based, so tag 1 yields the first constant; a tag of 0, a negative tag or
            // one past the last constant falls to the catch.
            EncryptionType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: EncryptionType) = 4UL

    override fun write(value: EncryptionType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
