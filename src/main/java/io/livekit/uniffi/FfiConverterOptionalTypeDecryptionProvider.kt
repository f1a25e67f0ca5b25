/*
 * Wraps the DecryptionProvider converter from uniffi.livekit_datatrack so a nullable provider can
 * cross the buffer boundary: a flag byte of 0 means null, and 1 means a provider encoded by
 * FfiConverterTypeDecryptionProvider follows.
 */
package io.livekit.uniffi

import decryption.DecryptionProvider

import java.nio.ByteBuffer

import uniffi.livekit_datatrack.FfiConverterTypeDecryptionProvider

public object FfiConverterOptionalTypeDecryptionProvider: FfiConverterRustBuffer<DecryptionProvider?> {
    override fun read(buf: ByteBuffer): DecryptionProvider? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDecryptionProvider.read(buf)
    }

    override fun allocationSize(value: DecryptionProvider?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDecryptionProvider.allocationSize(value)
        }
    }

    override fun write(value: DecryptionProvider?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag is written before delegating so that read can decide whether to call the
            // inner converter.
            buf.put(1)
            FfiConverterTypeDecryptionProvider.write(value, buf)
        }
    }
}
