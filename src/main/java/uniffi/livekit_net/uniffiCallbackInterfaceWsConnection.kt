/*
 * Exposes a Kotlin WsConnection object to Rust through a table of callbacks that take Long
 * handles. Objects are fetched from FriendListRenderer.handleMap, whose entries the free and clone
 * callbacks remove or duplicate. Each of send, recv and closeConnection launches a coroutine in
 * GlobalScope and stores its Job in FutureHelper.futures. It then writes that handle, plus
 * uniffiForeignFutureDroppedCallbackImpl, into the out struct and returns without waiting. When
 * the coroutine finishes, it reports through uniffiFutureCallback with uniffiCallbackData: a
 * default status on success, status 1 with a lowered ContinuationHelper, or status 2 with the
 * exception text.
 */
package uniffi.livekit_net

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Callback interface implementation that lets Rust drive a Kotlin WsConnection
object uniffiCallbackInterfaceWsConnection {
    object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the handle's map entry; later lookups with this handle can no longer reach the
            // object.
            FriendListRenderer.handleMap.remove(handle)
        }
    }

    object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the new handle the map gives for this one; Rust frees each returned handle
            // separately through uniffiFree.
            return FriendListRenderer.handleMap.clone(handle)
        }
    }

    // Function table handed to Rust for the WsConnection callbacks
    internal val vtable: UniffiVTableCallbackInterfaceWsConnection.UniffiByValue = UniffiVTableCallbackInterfaceWsConnection.UniffiByValue(
        uniffiFree,
        uniffiClone,
        send,
        recv,
        closeConnection,
    )

    /**
     * Receives the frame as a RustBuffer and completes through a void future callback.
     */
    internal object send: UniffiCallbackInterfaceWsConnectionMethod0 {
        override fun callback(
            uniffiHandle: Long,
            `frame`: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct
        ) {
            // The object is looked up before launch, so the coroutine keeps this reference even if
            // the handle is freed while it runs.
            val uniffiObj = FriendListRenderer.handleMap.get(uniffiHandle)
            // The job belongs to no caller scope; cancellation comes through the Job handle
            // registered in FutureHelper.futures below.
            val job = GlobalScope.launch {
                try {
                    // Convert arguments from the FFI types to the native Kotlin types
                    val uniffiConvertedArg_ = uniffi.livekit_net.FfiConverterSequenceUByte.lift(`frame`)
                    // Lifting the frame sits inside the try, so a failed conversion is also
                    // reported through the callback instead of escaping the coroutine.
                    uniffiObj.send(uniffiConvertedArg_)
                } catch (e: Exception) {
                    // ContinuationHelper is tested first because the else branch would match it
                    // too.
                    when (e) {
                        is uniffi.livekit_net.ContinuationHelper -> {
                            // Status 1 carries the error lowered by
                            // FfiConverterTypeContinuationHelper, so Rust can rebuild the typed
                            // error.
                            uniffiFutureCallback.callback(
                                uniffiCallbackData,
                                UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.create(1.toByte(), FfiConverterTypeContinuationHelper.lower(e)))
                            )
                            // Leaving here skips the success report below, so each failure path
                            // sends one completion.
                            return@launch
                        }
                        else -> {
                            // Every other exception becomes status 2 carrying only e.toString();
                            // its type and stack trace are not passed on.
                            uniffiFutureCallback.callback(
                                uniffiCallbackData,
                                UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.create(2.toByte(), FfiConverterString.lower(e.toString())))
                            )
                            return@launch
                        }
                    }
                }
                // A default-constructed status is the success case, and it is written out before
                // the struct is passed.
                val uniffiSuccess = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiSuccess.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiSuccess)
            }

            // The Job is registered only after launch, so the coroutine may already have completed
            // by the time Rust gets this handle.
            val uniffiHandle = FutureHelper.futures.insert(job)

            // Return the handle and drop callback
            uniffiOutDroppedCallback.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(
                uniffiHandle,
                // The Rust side can call it to cancel the future
                uniffiForeignFutureDroppedCallbackImpl
            ))
        }
    }
    /**
     * Same flow as send, but the result is a byte buffer, so every completion includes a
     * RustBuffer.
     */
    internal object recv: UniffiCallbackInterfaceWsConnectionMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,
            uniffiCallbackData: Long,
            uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct
        ) {
            val uniffiObj = FriendListRenderer.handleMap.get(uniffiHandle)
            val job = GlobalScope.launch {
                val uniffiResult = try {
                    // The catch branches leave via return@launch, so uniffiResult is only reached
                    // when recv returned normally.
                    uniffiObj.recv()
                } catch (e: Exception) {
                    when (e) {
                        is uniffi.livekit_net.ContinuationHelper -> {
                            // Error results still need a buffer field; an empty
                            // RustBuffer.ByValue() fills it.
                            uniffiFutureCallback.callback(
                                uniffiCallbackData,
                                UniffiForeignFutureResultRustBuffer.UniffiByValue(RustBuffer.ByValue(), UniffiRustCallStatus.create(1.toByte(), FfiConverterTypeContinuationHelper.lower(e)))
                            )
                            return@launch
                        }
                        else -> {
                            uniffiFutureCallback.callback(
                                uniffiCallbackData,
                                UniffiForeignFutureResultRustBuffer.UniffiByValue(RustBuffer.ByValue(), UniffiRustCallStatus.create(2.toByte(), FfiConverterString.lower(e.toString())))
                            )
                            return@launch
                        }
                    }
                }
                // The returned ByteArray is lowered into a RustBuffer, which Rust receives
                // alongside the success status.
                val uniffiLowerResult = FfiConverterByteArray.lower(uniffiResult)
                val uniffiSuccess = UniffiForeignFutureResultRustBuffer.UniffiByValue(uniffiLowerResult, UniffiRustCallStatus.ByValue())
                uniffiSuccess.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiSuccess)
            }

            val uniffiHandle = FutureHelper.futures.insert(job)

            // Return the handle and drop callback
            uniffiOutDroppedCallback.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(
                uniffiHandle,
                // The Rust side can call it to cancel the future
                uniffiForeignFutureDroppedCallbackImpl
            ))
        }
    }
    /**
     * Same flow as send, with no argument and no typed error branch.
     */
    internal object closeConnection: UniffiCallbackInterfaceWsConnectionMethod2 {
        override fun callback(
            uniffiHandle: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct
        ) {
            val uniffiObj = FriendListRenderer.handleMap.get(uniffiHandle)
            val job = GlobalScope.launch {
                try {
                    uniffiObj.closeConnection()
                } catch (e: Exception) {
                    // No declared error type: every failure is reported as unexpected
                    uniffiFutureCallback.callback(
                        uniffiCallbackData,
                        UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.create(2.toByte(), FfiConverterString.lower(e.toString())))
                    )
                    return@launch
                }
                val uniffiSuccess = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiSuccess.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiSuccess)
            }

            // As in send and recv, this handle is what lets Rust cancel the close through the
            // dropped callback.
            val uniffiHandle = FutureHelper.futures.insert(job)

            // Return the handle and drop callback
            uniffiOutDroppedCallback.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(
                uniffiHandle,
                // The Rust side can call it to cancel the future
                uniffiForeignFutureDroppedCallbackImpl
            ))
        }
    }
}
