/*
 * Exposes a Kotlin decryption provider to native code as a vtable of three callbacks. Native code
 * calls decrypt with a handle, which selects an object from decryptionProviderHandleMap. The
 * payload and sender identity are lifted into Kotlin values, and the object's result is lowered as
 * bytes into uniffiOutReturn. Failures are written into uniffiCallStatus rather than thrown.
 * uniffiClone and uniffiFree manage entries in the same handle map that decrypt reads from.
 */
package uniffi.livekit_datatrack

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

internal object uniffiCallbackInterfaceDecryptionProvider {

    @Suppress("UNUSED_PARAMETER")
    internal object decrypt : UniffiCallbackInterfaceDecryptionProviderMethod0 {
        override fun callback(`uniffiHandle`: Long,`payload`: RustBuffer.ByValue,`senderIdentity`: RustBuffer.ByValue,`uniffiOutReturn`: uniffi.livekit_common.RustBuffer,uniffiCallStatus: UniffiRustCallStatus,) =
            decryptionProviderHandleMap.get(uniffiHandle).let { uniffiObj ->
                try {
                    uniffiOutReturn.setValue(
                        uniffi.livekit_common.BytesConverter.lower(uniffiObj.decrypt(
                        DecryptionPayloadConverter.lift(payload),
                        StringConverter.lift(senderIdentity),
                    )))
                } catch (e: Exception) {
                    // Expected error, serialize it into uniffiCallStatus
                    if (e is DecryptionException) {
                        // Code 1 marks an expected error, and its buffer holds the
                        // DecryptionException as serialized by DecryptionErrorConverter.
                        uniffiCallStatus.code = 1
                        uniffiCallStatus.error_buf = DecryptionErrorConverter.lowerIntoRustBuffer(e)
                    } else {
                        // Unexpected error
                        var message = ""
                        // If toString itself fails, the message stays empty instead of the failure
                        // leaving this handler.
                        try {
                            // Try to describe the error as a string
                            message = e.toString()
                        } catch (t: Throwable) {
                            // If that fails, an empty message is sent
                        }
                        // Code 2 marks an unexpected error, and its buffer carries only the
                        // message text.
                        uniffiCallStatus.code = 2
                        // UTF-8 bytes of the message, without a length prefix
                        val encoded = Charsets.UTF_8.newEncoder().run {
                            onMalformedInput(CodingErrorAction.REPORT)
                            encode(CharBuffer.wrap(message))
                        }
                        // The allocation is exactly the encoded byte count; for example, a message
                        // of "abc" gives a limit of 3 and a 3-byte buffer.
                        val buffer = RustBuffer.alloc(encoded.limit().toULong())
                        buffer.asByteBuffer()!!.put(encoded)
                        uniffiCallStatus.error_buf = buffer
                    }
                }
            }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            decryptionProviderHandleMap.remove(handle)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return decryptionProviderHandleMap.clone(handle)
        }
    }

    /**
     * The arguments are positional, so free, clone and decrypt must keep the order in which the
     * vtable structure declares its fields.
     */
    internal val vtable = UniffiVTableCallbackInterfaceDecryptionProvider.UniffiByValue(
        uniffiFree,
        uniffiClone,
        decrypt,
        
    )
}
