/*
 * Adapts FfiConverterByteArray.lift into a function object that turns a RustBuffer into bytes.
 */
package uniffi.livekit_net

internal object RustBufferToBytes: Function1<RustBuffer.ByValue, ByteArray> {
    override fun invoke(`buf`: RustBuffer.ByValue) = FfiConverterByteArray.lift(`buf`)
}
