/*
 * Lets native code call a Kotlin RemoteParticipantRegistryDelegate. A table of callback objects is
 * passed to the native library by register, which must run before any of these callbacks can be
 * reached. Each method callback gets a handle, looks up the Kotlin object in the converter's
 * handleMap, converts its arguments to Kotlin and passes the call, a result writer and the call
 * status to uniffiTraitInterfaceCall.
 */
package io.livekit.uniffi

import com.sun.jna.ptr.IntByReference

internal object uniffiCallbackInterfaceRemoteParticipantRegistryDelegate {
    /**
     * Constructor arguments are positional, so their order must match the native structure's
     * fields. Holding the table in this field keeps it reachable while the object is.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceRemoteParticipantRegistryDelegate.UniffiByValue(
            uniffiFree,
            uniffiClone,
            remoteClientProtocol,
            remoteCapabilities,
            remoteIdentities,
        )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_livekit_uniffi_fn_init_callback_vtable_remoteparticipantregistrydelegate(vtable)
    }

    /**
     * Returns the new handle that handleMap.clone gives for the existing handle.
     */
    internal object uniffiClone: UniffiCallbackInterfaceClone {
        @Throws(InternalException::class)
        override fun callback(handle: Long): Long = FfiConverterTypeRemoteParticipantRegistryDelegate.handleMap.clone(handle)
    }

    /**
     * Removes the handle from handleMap, so later lookups of it go through a handle that was
     * removed.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) = FfiConverterTypeRemoteParticipantRegistryDelegate.handleMap.remove(handle)
    }

    internal object remoteClientProtocol: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod0 {
        /**
         * The Int result goes back to native code through the IntByReference out parameter, not as
         * a return value.
         */
        override fun callback(`handle`: Long,`identity`: RustBuffer.ByValue,uniffiOutReturn: IntByReference,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeRemoteParticipantRegistryDelegate.handleMap.get(handle)
            val makeCall = { -> uniffiObj.`remoteClientProtocol`(FfiConverterString.lift(`identity`),)
            }
            val writeReturn = { value: kotlin.Int -> uniffiOutReturn.setValue(FfiConverterInt.lower(value))}

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object remoteCapabilities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod1 {
        /**
         * The capability list is lowered into a RustBuffer and stored in the out buffer with
         * setValue.
         */
        override fun callback(`handle`: Long,`identity`: RustBuffer.ByValue,uniffiOutReturn: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeRemoteParticipantRegistryDelegate.handleMap.get(handle)
            val makeCall = { -> uniffiObj.`remoteCapabilities`(FfiConverterString.lift(`identity`),)
            }
            val writeReturn = { value: List<io.livekit.uniffi.ClientCapability> -> uniffiOutReturn.setValue(FfiConverterSequenceTypeClientCapability.lower(value))}

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object remoteIdentities: UniffiCallbackInterfaceRemoteParticipantRegistryDelegateMethod2 {
        /**
         * Takes no identity, so only the handle is looked up before the call.
         */
        override fun callback(`handle`: Long,uniffiOutReturn: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeRemoteParticipantRegistryDelegate.handleMap.get(handle)
            val makeCall = { -> uniffiObj.`remoteIdentities`()
            }
            val writeReturn = { value: List<kotlin.String> -> uniffiOutReturn.setValue(FfiConverterSequenceString.lower(value))}

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

}
