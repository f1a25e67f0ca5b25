/*
 * Calls the repository's markConnected with the given string and discards its result or any
 * exception it throws.
 */
package app.calls2

class NextPhaseCoroutine(
    private val viewModel: CallViewModel,
    private val phase: String,
) {
    suspend fun run() {
        // Failures are ignored
        runCatching { viewModel.callRepository.markConnected(phase) }
    }
}
