/*
 * Bridges calls from Rust into a Kotlin delegate, so that Rust can hand off batches of packets and
 * get an asynchronous result back. Rust refers to each delegate by a handle held in
 * FfiConverterTypeOutgoingDataStreamManagerDelegate.handleMap. The onPacketsAvailable entry looks
 * up that delegate and runs its suspend method in a coroutine. It then reports either success or
 * an error status through the supplied future callback. The vtable bundles the free, clone and
 * method entries, and register passes it to the native library.
 */
package io.livekit.uniffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// The callback interface and its VTable for out-calls from Rust.

public object uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate {
    internal object onPacketsAvailable : UniffiCallbackInterfaceOutgoingDataStreamManagerDelegateMethod0 {
        override fun callback(
            `uniffiHandle`: kotlin.Long,
            `packets`: RustBuffer.ByValue,
            `uniffiFutureCallback`: UniffiForeignFutureCompleteVoid,
            `uniffiCallbackData`: Long,
            `uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // The object is looked up before the coroutine starts, so the lookup happens on the
            // calling thread.
            val uniffiObj = FfiConverterTypeOutgoingDataStreamManagerDelegate.handleMap.get(uniffiHandle)
            // The packets buffer is only lifted inside the coroutine, when makeCall runs.
            val makeCall = suspend {
                uniffiObj.`onPacketsAvailable`(
                    FfiConverterSequenceTypeBytes.lift(`packets`),
                )
            }

            // Success is reported as a default call status, and write() fills the struct's native
            // memory before it is passed back.
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                `uniffiFutureCallback`.callback(
                    `uniffiCallbackData`,
                    uniffiResult,
                )
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                `uniffiFutureCallback`.callback(
                    `uniffiCallbackData`,
                    UniffiForeignFutureResultVoid.UniffiByValue(callStatus),
                )
            }

            // The callback returns at once; the delegate's suspend call and the result reporting
            // happen later on GlobalScope.
            val job = GlobalScope.launch {
                val result = try {
                    makeCall()
                } catch (e: Exception) {
                    // Status 1 carries a lowered PacketDeliveryError, status 2 an unexpected error message
                    val uniffiCallStatus = if (e is PacketDeliveryException) {
                        UniffiRustCallStatus.create(
                            1.toByte(),
                            FfiConverterTypePacketDeliveryError.lower(e),
                        )
                    } else {
                        UniffiRustCallStatus.create(
                            2.toByte(),
                            FfiConverterString.lower(e.toString()),
                        )
                    }
                    uniffiHandleError(uniffiCallStatus)
                    // Returning here keeps a failed call from also being reported as a success.
                    return@launch
                }
                uniffiHandleSuccess(result)
            }

            // The job's handle is given back to Rust together with
            // uniffiForeignFutureDroppedCallbackImpl through the out-parameter.
            val uniffiModHandle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutDroppedCallback.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    uniffiModHandle,
                    uniffiForeignFutureDroppedCallbackImpl,
                ),
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the delegate registered under this handle.
            FfiConverterTypeOutgoingDataStreamManagerDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns the new handle that the map gives out for the same delegate.
         */
        override fun callback(handle: Long): Long = FfiConverterTypeOutgoingDataStreamManagerDelegate.handleMap.clone(handle)
    }

    /**
     * The entries are passed positionally: free, then clone, then onPacketsAvailable.
     */
    internal var vtable = UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onPacketsAvailable,
    )

    // Registers the callback interface with the Rust side.

    internal fun register(lib: UniffiLib) {
        // Hands the vtable to the native library so Rust can invoke these entries.
        lib.uniffi_livekit_uniffi_fn_init_callback_vtable_outgoingdatastreammanagerdelegate(vtable)
    }
}
