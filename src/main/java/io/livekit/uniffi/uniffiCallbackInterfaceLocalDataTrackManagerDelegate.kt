/*
 * Routes Rust's calls on a local data track manager delegate to a Kotlin implementation held in a
 * handle map. Free and clone manage the lifetime of the handles Rust holds. The two method objects
 * look up the delegate, lift their RustBuffer argument and invoke the delegate through
 * uniffiTraitInterfaceCall, which reports the result in the call status. register passes the
 * assembled vtable to the native library.
 */
package io.livekit.uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceLocalDataTrackManagerDelegate {
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeLocalDataTrackManagerDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeLocalDataTrackManagerDelegate.handleMap.clone(handle)
        }
    }

    internal object onPacketsAvailable: UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod1 {
        override fun callback(`uniffiHandle`: Long,`packets`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeLocalDataTrackManagerDelegate.handleMap.get(uniffiHandle)
            // The buffer is lifted into a sequence of byte arrays before the delegate sees it.
            val makeCall = { ->
                uniffiObj.`onPacketsAvailable`(
                    FfiConverterSequenceTypeBytes.lift(`packets`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object onSignalRequest: UniffiCallbackInterfaceLocalDataTrackManagerDelegateMethod0 {
        override fun callback(`uniffiHandle`: Long,`request`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeLocalDataTrackManagerDelegate.handleMap.get(uniffiHandle)
            // Unlike onPacketsAvailable, this request is lifted as a single byte array.
            val makeCall = { ->
                uniffiObj.`onSignalRequest`(
                    FfiConverterByteArray.lift(`request`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * onSignalRequest comes before onPacketsAvailable because it is Method0, and the constructor
     * takes the callbacks positionally.
     */
    internal var vtable = UniffiVTableCallbackInterfaceLocalDataTrackManagerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onSignalRequest,
        onPacketsAvailable,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_livekit_uniffi_fn_init_callback_vtable_localdatatrackmanagerdelegate(vtable)
    }
}
