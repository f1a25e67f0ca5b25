/*
 * Runs a saved-messages change in the view model scope. A Failure result or a thrown exception
 * becomes a message in query, and loading is cleared in every case.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal fun SavedMessagesViewModel.mutate(block: suspend () -> LoadState<Unit>) {
    viewModelScope.launch {
        try {
            val result = block()
            if (result is LoadState.Failure) { query.value = ErrorMapper.toMessage(result.error) }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            query.value = "Couldn't save this change. Try again."
        } finally {
            loading.value = false
        }
    }
}
