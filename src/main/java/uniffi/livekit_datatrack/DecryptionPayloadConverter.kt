/*
 * Serializes datatrack.DecryptionPayload field by field in a fixed order: ciphertext bytes, then
 * iv bytes, then the mode byte. read, allocationSize and write all use this same order, so
 * reordering one of them without the others would misread the fields.
 */
package uniffi.livekit_datatrack

import java.nio.ByteBuffer

object DecryptionPayloadConverter: FfiConverter<datatrack.DecryptionPayload> {
    override fun read(buf: ByteBuffer) = datatrack.DecryptionPayload(
            ciphertext = FfiConverterByteArray.read(buf),
            iv = FfiConverterByteArray.read(buf),
            mode = FfiConverterByte.read(buf),
        )

    /**
     * The size is the sum of the three field sizes, so the buffer that lower allocates fits
     * exactly what write puts into it.
     */
    override fun allocationSize(value: datatrack.DecryptionPayload) = (
            FfiConverterByteArray.allocationSize(value.ciphertext) +
            FfiConverterByteArray.allocationSize(value.iv) +
            FfiConverterByte.allocationSize(value.mode)
    )

    override fun write(value: datatrack.DecryptionPayload, buf: ByteBuffer) {
            FfiConverterByteArray.write(value.ciphertext, buf)
            FfiConverterByteArray.write(value.iv, buf)
            FfiConverterByte.write(value.mode, buf)
    }
}
