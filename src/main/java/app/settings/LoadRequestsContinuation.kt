/*
 * Fetches message requests once and writes either the list or an error message into the settings
 * state.
 */
package app.settings

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.loadRequests() {
    try {
        stateFlow.update { it.copy(requests = api.fetchMessageRequests(), error = null) }
    } catch (error: Exception) {
        // Rethrown so that cancelling the coroutine stops it instead of showing an error.
        if (error is CancellationException) throw error
        // Earlier requests stay in place; only error changes.
        stateFlow.update {
            it.copy(
                error = "Could not load message requests. Retry when connected.",
            )
        }
    }
}
