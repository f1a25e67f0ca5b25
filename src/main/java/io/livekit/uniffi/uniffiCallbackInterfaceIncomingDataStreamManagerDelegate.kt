/*
 * Bridges Rust's calls on an incoming data stream manager delegate to a Kotlin implementation.
 * Each callback object looks up the Kotlin delegate by its Long handle in the converter's handle
 * map. It then lifts the raw FFI arguments into Kotlin types and runs the call through
 * uniffiTraitInterfaceCall, which records the outcome in the Rust call status. The vtable gathers
 * these objects, and register hands it to the native library.
 */
package io.livekit.uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceIncomingDataStreamManagerDelegate {
    /**
     * Runs when Rust drops its handle; removing the map entry releases the map's reference to the
     * Kotlin delegate.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIncomingDataStreamManagerDelegate.handleMap.remove(handle)
        }
    }

    /**
     * Returns a fresh handle for the same delegate, so each of Rust's references can later be
     * freed on its own.
     */
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeIncomingDataStreamManagerDelegate.handleMap.clone(handle)
        }
    }

    internal object onByteStreamOpened: UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod0 {
        override fun callback(`uniffiHandle`: Long,`reader`: Long,`identity`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            // The handle lookup sits outside makeCall, so it is not wrapped by
            // uniffiTraitInterfaceCall's status handling.
            val uniffiObj = FfiConverterTypeIncomingDataStreamManagerDelegate.handleMap.get(uniffiHandle)
            // The reader arrives as a raw Long and the identity as a RustBuffer; both are lifted
            // only when uniffiTraitInterfaceCall invokes this lambda.
            val makeCall = { ->
                uniffiObj.`onByteStreamOpened`(
                    FfiConverterTypeByteStreamReader.lift(`reader`),
                    FfiConverterString.lift(`identity`),
                )
            }
            // The delegate method returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object onStreamClosed: UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod2 {
        override fun callback(`uniffiHandle`: Long,`streamId`: RustBuffer.ByValue,`identity`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeIncomingDataStreamManagerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onStreamClosed`(
                    FfiConverterString.lift(`streamId`),
                    FfiConverterString.lift(`identity`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object onTextStreamOpened: UniffiCallbackInterfaceIncomingDataStreamManagerDelegateMethod1 {
        override fun callback(`uniffiHandle`: Long,`reader`: Long,`identity`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeIncomingDataStreamManagerDelegate.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onTextStreamOpened`(
                    FfiConverterTypeTextStreamReader.lift(`reader`),
                    FfiConverterString.lift(`identity`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * The constructor takes its callbacks positionally: free and clone come first, then the
     * methods by their MethodN index (byte stream 0, text stream 1, closed 2) rather than their
     * order of declaration above.
     */
    internal var vtable = UniffiVTableCallbackInterfaceIncomingDataStreamManagerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onByteStreamOpened,
        onTextStreamOpened,
        onStreamClosed,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_livekit_uniffi_fn_init_callback_vtable_incomingdatastreammanagerdelegate(vtable)
    }
}
