/*
 * Exposes a Kotlin WsClient implementation to Rust through a vtable of three callbacks: free,
 * clone and an asynchronous connect. Objects are referenced by Long handles in
 * FfiConverterHandleF.handleMap; clone and free add and drop handle entries, and connect looks the
 * object up. connect starts a coroutine, lifts its arguments from Rust buffers and reports the
 * outcome later through the supplied future callback and callback data. It also registers the
 * launched job and passes Rust a dropped-future callback for it.
 */
package uniffi.livekit_net

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.ConnectResponse
import net.InternalException

// The VTable for CallbackInterface WsClient
object uniffiCallbackInterfaceWsClient {
    // Create the VTable using a series of UniffiCallbackInterface objects
    val VTABLE = UniffiVTableCallbackInterfaceWsClient.UniffiByValue(
        uniffiFree,
        uniffiClone,
        connect,
    )

    object connect: UniffiCallbackInterfaceWsClientMethod0 {
        @Throws(InternalException::class)override fun callback(`uniffiHandle`: Long,`url`: RustBuffer.ByValue,`headers`: RustBuffer.ByValue,`timeoutMs`: Long,`uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,`uniffiCallbackData`: Long,`uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,) {
            // The handle lookup runs synchronously on the calling thread, before any coroutine
            // starts.
            val uniffiObj = FfiConverterHandleF.handleMap.get(uniffiHandle)
            // GlobalScope ties the coroutine to no caller scope, so callback returns at once and
            // the result arrives only through uniffiFutureCallback.
            val uniffiJob = GlobalScope.launch {
                var uniffiReturnValue: ConnectResponse
                try {
                    // Lifting url and headers happens inside the try, so a conversion failure is
                    // reported the same way as a failure of connect itself.
                    val returnedValue = uniffiObj.`connect`(FfiConverterString.lift(`url`),FfiConverterSequenceTypeHeader.lift(`headers`),`timeoutMs`,)
                    uniffiReturnValue = returnedValue
                } catch (e: Exception) {
                    if (e is InternalErrorException) {
                        val returnValue = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                            RustBuffer.ByValue(),
                            UniffiRustCallStatus.ByValue().apply {
                                // An InternalErrorException is reported with status 1 and its
                                // lowered error value in error_buf, next to an empty result
                                // buffer.
                                code = 1
                                error_buf = FfiConverterTypeInternalError.lower(e)
                            },
                        )
                        uniffiFutureCallback.callback(uniffiCallbackData, returnValue)
                        return@launch
                    } else {
                        val returnValue = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                            RustBuffer.ByValue(),
                            UniffiRustCallStatus.ByValue().apply {
                                // Any other exception is reported with status 2 and only its
                                // toString text.
                                code = 2
                                error_buf = FfiConverterString.lower(e.toString())
                            }
                        )
                        uniffiFutureCallback.callback(uniffiCallbackData, returnValue)
                        return@launch
                    }
                }
                // On success the lowered ConnectResponse is paired with a default call status.
                val returnValue = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                    FfiConverterTypeConnectResponse.lower(uniffiReturnValue),
                    UniffiRustCallStatus.ByValue(),
                )
                returnValue.write() // Ensure that the JNA struct is fully synced.
                uniffiFutureCallback.callback(uniffiCallbackData, returnValue)
            }

            // Rust receives the job's handle from ForeignFutureJobs, paired with
            // uniffiForeignFutureDroppedCallbackImpl, for use when it drops the future.
            uniffiOutDroppedCallback.uniffiSetValue(
               UniffiForeignFutureDroppedCallbackStruct(
                    ForeignFutureJobs.handleMap.insert(uniffiJob),
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }

    object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the handle's entry from the map.
            FfiConverterHandleF.handleMap.remove(handle)
        }
    }

    object uniffiClone: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)override fun callback(handle: Long): Long {
            // Returns a new handle from the map's clone for the same entry.
            return FfiConverterHandleF.handleMap.clone(handle)
        }
    }
}
