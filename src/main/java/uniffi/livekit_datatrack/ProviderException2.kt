/*
 * Defines the exception type for provider errors, whose companion lifts an error RustBuffer into a
 * variant through ProviderErrorConverter.
 */
package uniffi.livekit_datatrack

sealed class ProviderException2(message: String): kotlin.Exception(message) {
    // Each variant is a nested class
    class InternalException(
        message: String
    ) : ProviderException2(message) 
    

    companion object ErrorHandler : BlockRepository<ProviderException2> {
        override fun liftError(error_buf: RustBuffer.ByValue): ProviderException2 = ProviderErrorConverter.lift(error_buf)
    }

}
