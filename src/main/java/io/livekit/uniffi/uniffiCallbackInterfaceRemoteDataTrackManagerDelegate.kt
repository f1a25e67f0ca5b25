/*
 * Routes calls made by the native library to a Kotlin RemoteDataTrackManagerDelegate. A vtable of
 * free, clone and three method callbacks is handed to the library by register, and from then on
 * native code calls these objects with a handle. Each method callback looks the delegate up in
 * FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap, converts its native argument, and
 * calls the matching delegate method. A kotlin.Exception raised by the delegate is caught and
 * reported through the call status. free and clone keep the handle map in step with the references
 * the native side holds.
 */
package io.livekit.uniffi

import com.sun.jna.Pointer
import errors.ExceptionFormatter

// Callback Interface implementation for RemoteDataTrackManagerDelegate
object uniffiCallbackInterfaceRemoteDataTrackManagerDelegate {
    /**
     * The arguments go in the order free, clone, then the objects implementing Method0, Method1
     * and Method2, so a new method must keep that order.
     */
    internal var vtable = UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onSignalRequest,
        onTrackPublished,
        onTrackUnpublished,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Native code can reach these callbacks only after this call has passed it the vtable.
        lib.uniffi_livekit_uniffi_fn_init_callback_vtable_remotedatatrackmanagerdelegate(vtable)
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Once removed, the delegate can no longer be reached through this handle.
            FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns a second handle for the same delegate, as produced by handleMap.clone.
            return FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap.clone(handle)
        }
    }

    internal object onSignalRequest :
        UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `request`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup sits outside the try, so a failure here is not written to
            // uniffiCallStatus.
            val uniffiObj =
                FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap.get(uniffiHandle)
            // The raw buffer is lifted to a ByteArray before the delegate sees it.
            val makeCall =
                { ->
                    uniffiObj.onSignalRequest(
                        FfiConverterByteArray.lift(
                            `request`,
                        ),
                    )
                }
            // The delegate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                val err =
                    try {
                        // If formatting itself throws, an empty message is sent so that the
                        // failure is still reported.
                        ExceptionFormatter.format(e)
                    } catch (ffiErr: Throwable) {
                        ""
                    }
                // On success the status is left untouched, and only this path sets the code and
                // error_buf.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object onTrackPublished :
        UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `track`: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj =
                FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap.get(uniffiHandle)
            // Here the track arrives as a Long handle and is lifted into a RemoteDataTrack.
            val makeCall =
                { ->
                    uniffiObj.onTrackPublished(
                        FfiConverterTypeRemoteDataTrack.lift(
                            `track`,
                        ),
                    )
                }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                val err =
                    try {
                        ExceptionFormatter.format(e)
                    } catch (ffiErr: Throwable) {
                        ""
                    }
                // The error is reported the same way as in onSignalRequest.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    internal object onTrackUnpublished :
        UniffiCallbackInterfaceRemoteDataTrackManagerDelegateMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            `sid`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj =
                FfiConverterTypeRemoteDataTrackManagerDelegate.handleMap.get(uniffiHandle)
            // The sid buffer is lifted to a Kotlin String.
            val makeCall =
                { ->
                    uniffiObj.onTrackUnpublished(
                        FfiConverterString.lift(
                            `sid`,
                        ),
                    )
                }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                val err =
                    try {
                        ExceptionFormatter.format(e)
                    } catch (ffiErr: Throwable) {
                        ""
                    }
                // The error is reported the same way as in the other two method callbacks.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }
}
