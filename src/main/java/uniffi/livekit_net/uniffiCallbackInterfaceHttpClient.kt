/*
 * Lets Rust call a Kotlin HttpClient through a vtable of three callbacks that all work on
 * FfiConverterHandleB.handleMap. request finds the object by handle, lifts the method, url,
 * headers and body buffers into Kotlin values and runs its suspend request. It then reports
 * through uniffiFutureCallback, tagged with uniffiCallbackData, with either a lowered
 * HttpResponse2 or the error status. uniffiClone and uniffiFree add and remove handle entries in
 * that same map.
 */
package uniffi.livekit_net

import net.HttpResponse2

// Put the implementation in an object so we don't pollute the top-level namespace
internal object uniffiCallbackInterfaceHttpClient {
    internal object `request`: UniffiCallbackInterfaceHttpClientMethod0 {
        override fun callback(
            `uniffiHandle`: Long,`method`: RustBuffer.ByValue,`url`: RustBuffer.ByValue,`headers`: RustBuffer.ByValue,`body`: RustBuffer.ByValue,`uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,`uniffiCallbackData`: Long,`uniffiOutDroppedCallback`: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            // The handle is resolved at once, before any coroutine starts, so it must still be in
            // the map when Rust calls.
            val uniffiObj = FfiConverterHandleB.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.`request`(
                    FfiConverterBase.httpMethod.lift(`method`),FfiConverterString.lift(`url`),FfiConverterHeaderList.lift(`headers`),FfiConverterByteArray.lift(`body`),)
            }
            // On success the call status is a fresh default one; write() copies the struct fields
            // into native memory before Rust receives the struct.
            val uniffiHandleSuccess = { returnValue: HttpResponse2 ->
                val uniffiFutureResult = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                    AppUpdateState.copy.lower(returnValue),
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiFutureResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiFutureResult)
            }
            // On failure the buffer is empty and callStatus alone carries the error.
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(
                    uniffiCallbackData,
                    UniffiForeignFutureResultRustBuffer.UniffiByValue(
                        RustBuffer.ByValue(),
                        callStatus,
                    ),
                )
            }

            // Runs the call on a coroutine and hands Rust a callback that cancels it when dropped
            uniffiOutDroppedCallback.uniffiSetValue(
                uniffiTraitInterfaceCallAsyncWithError(
                    makeCall,
                    uniffiHandleSuccess,
                    uniffiHandleError,
                    { e: HttpException -> DefaultAuthRepository.errorConverter.lower(e) },
                )
            )
        }
    }
    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Runs when Rust releases its handle and drops that map entry.
            FfiConverterHandleB.handleMap.remove(handle)
        }
    }

    internal object `uniffiClone`: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Hands Rust the handle the map returns for the cloned entry.
            return FfiConverterHandleB.handleMap.clone(handle)
        }
    }


    // The VTable used to call into the `HttpClient` Kotlin object from Rust.
    internal val vtable
    = UniffiVTableCallbackInterfaceHttpClient.UniffiByValue(
        `uniffiFree`,
        `uniffiClone`,
        `request`,
    )

}
