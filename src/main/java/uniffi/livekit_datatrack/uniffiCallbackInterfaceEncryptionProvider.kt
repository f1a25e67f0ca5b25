/*
 * Exposes a Kotlin encryption provider to native code as a vtable of three callbacks. Native code
 * calls encrypt with a handle, which selects an object from encryptionProviderHandleMap. The raw
 * bytes are lifted, and the object's result is lowered into uniffiOutReturn through
 * DecryptionPayloadConverter. Failures are reported through uniffiCallStatus rather than thrown.
 * uniffiClone and uniffiFree add and drop entries in the map that encrypt looks up.
 */
package uniffi.livekit_datatrack

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

internal object uniffiCallbackInterfaceEncryptionProvider {

    @Suppress("UNUSED_PARAMETER")
    internal object encrypt : UniffiCallbackInterfaceEncryptionProviderMethod0 {
        override fun callback(`uniffiHandle`: Long,`payload`: uniffi.livekit_common.RustBuffer.ByValue,`uniffiOutReturn`: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,) =
            encryptionProviderHandleMap.get(uniffiHandle).let { uniffiObj ->
                try {
                    uniffiOutReturn.setValue(DecryptionPayloadConverter.lowerIntoRustBuffer(uniffiObj.encrypt(
                        uniffi.livekit_common.BytesConverter.lift(payload),
                    )))
                } catch (e: Exception) {
                    // Expected error, serialize it into uniffiCallStatus
                    if (e is EncryptionException) {
                        // Code 1 signals an EncryptionException, and ProviderErrorConverter
                        // serializes it into the error buffer.
                        uniffiCallStatus.code = 1
                        uniffiCallStatus.error_buf = ProviderErrorConverter.lowerIntoRustBuffer(e)
                    } else {
                        // Unexpected error
                        var message = ""
                        // A failing toString leaves the message empty, so only the status code
                        // reports the error.
                        try {
                            // Try to describe the error as a string
                            message = e.toString()
                        } catch (t: Throwable) {
                            // If that fails, an empty message is sent
                        }
                        // Code 2 signals any other exception, with the buffer holding the plain
                        // message bytes.
                        uniffiCallStatus.code = 2
                        // UTF-8 bytes of the message, without a length prefix
                        val encoded = Charsets.UTF_8.newEncoder().run {
                            onMalformedInput(CodingErrorAction.REPORT)
                            encode(CharBuffer.wrap(message))
                        }
                        // The size comes from encoded.limit(), so a 5-byte message allocates
                        // exactly 5 bytes.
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
            // Removing the handle drops the map's reference to the provider object.
            encryptionProviderHandleMap.remove(handle)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return encryptionProviderHandleMap.clone(handle)
        }
    }

    /**
     * The arguments are positional and must stay in the vtable structure's field order: free,
     * clone, encrypt.
     */
    internal val vtable = UniffiVTableCallbackInterfaceEncryptionProvider.UniffiByValue(
        uniffiFree,
        uniffiClone,
        encrypt,
        
    )
}
