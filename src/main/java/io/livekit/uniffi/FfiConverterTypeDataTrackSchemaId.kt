/*
 * Encodes a DataTrackSchemaId as its name string followed by a 4-byte tag for its encoding
 * variant; tags 1 to 8 carry nothing more, while tag 9 adds a length-prefixed UTF-8 string. read,
 * allocationSize and write must agree on this tag table, and read rejects any unknown tag with a
 * RuntimeException.
 */
package io.livekit.uniffi

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import uniffi.livekit_datatrack.b_2

object FfiConverterTypeDataTrackSchemaId : FfiConverterRustBuffer<DataTrackSchemaId> {
    override fun read(buf: ByteBuffer): DataTrackSchemaId {
        val name = FfiConverterString.read(buf)
        // The name has already been consumed, so the next 4 bytes are the variant tag; this
        // mapping must mirror the putInt values in write.
        val encoding = when (buf.getInt()) {
            1 -> b_2.f_2
            2 -> b_2.b_3
            3 -> b_2.g_2
            4 -> b_2.i_2
            5 -> b_2.h_2
            6 -> b_2.d_2
            7 -> b_2.c_2
            8 -> b_2.e_2
            9 -> {
                // Length-prefixed UTF-8 string
                val bytes = ByteArray(buf.getInt())
                buf.get(bytes)
                b_2.a_2(bytes.toString(Charsets.UTF_8))
            }
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        return DataTrackSchemaId(name, encoding)
    }

    /**
     * The result is an upper bound rather than an exact size: for a string payload "ab" it
     * reserves 8 + 2 * 3 = 14 bytes, while its UTF-8 form needs only 8 + 2 = 10.
     */
    override fun allocationSize(value: DataTrackSchemaId): ULong {
        val nameSize = FfiConverterString.allocationSize(value.name)
        val encoding = value.encoding
        val encodingSize = when (encoding) {
            is b_2.f_2, is b_2.b_3, is b_2.g_2, is b_2.i_2,
            is b_2.h_2, is b_2.d_2, is b_2.c_2, is b_2.e_2 -> 4UL
            // Tag, length prefix and at most three bytes per char
            is b_2.a_2 -> 8UL + encoding.a.length.toULong() * 3UL
        }
        return encodingSize + nameSize
    }

    override fun write(value: DataTrackSchemaId, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        // The trailing let makes this when an expression, so the compiler requires a branch for
        // every variant.
        when (val encoding = value.encoding) {
            is b_2.f_2 -> buf.putInt(1)
            is b_2.b_3 -> buf.putInt(2)
            is b_2.g_2 -> buf.putInt(3)
            is b_2.i_2 -> buf.putInt(4)
            is b_2.h_2 -> buf.putInt(5)
            is b_2.d_2 -> buf.putInt(6)
            is b_2.c_2 -> buf.putInt(7)
            is b_2.e_2 -> buf.putInt(8)
            is b_2.a_2 -> {
                buf.putInt(9)
                val byteBuf = run {
                    // A new encoder is created on each call because CharsetEncoder keeps internal
                    // state; REPORT makes malformed input throw a CharacterCodingException instead
                    // of being replaced.
                    val encoder = Charsets.UTF_8.newEncoder()
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    encoder.encode(CharBuffer.wrap(encoding.a))
                }
                // The prefix is the encoded byte count taken from the buffer limit, not the char
                // count, so read allocates exactly that many bytes.
                buf.putInt(byteBuf.limit())
                buf.put(byteBuf)
            }
        }.let { }
    }
}
