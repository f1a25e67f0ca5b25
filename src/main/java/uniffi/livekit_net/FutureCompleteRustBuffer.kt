/*
 * Adapts the Rust future completion call for RustBuffer results to a two-argument Kotlin function
 * object.
 */
package uniffi.livekit_net

internal object FutureCompleteRustBuffer: Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(`continuationHandle`: Long,`continuation`: UniffiRustCallStatus,) = 
        UniffiLib.INSTANCE.ffi_livekit_net_rust_future_complete_rust_buffer(`continuationHandle`,`continuation`,)
}
