/*
 * Runs a suspend mutation given by the caller and turns a Failure result or a thrown exception
 * into a user-facing error message. The view model's busy flag is cleared afterwards in every
 * case.
 */
package app.solronix.friends

import app.load.state.LoadState
import kotlinx.coroutines.CancellationException
import app.network.error.ErrorMapper

internal class MutateCoroutine(
    private val block: suspend () -> LoadState<Unit>,
    private val viewModel: PeopleViewModel
) {
    suspend fun run() {
        var result: LoadState<Unit>
        try {
            result = block()
            if (result is LoadState.Failure) {
                // The error mapper picks the message, so different failures can produce different
                // texts.
                viewModel.errorMessage.value = ErrorMapper.toMessage((result as LoadState.Failure).error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorMessage.value = "Couldn't save this change. Try again."
        } finally {
            // This runs on success, failure and cancellation, so busy is cleared however the block
            // ends.
            viewModel.busy.value = false
        }
    }
}
