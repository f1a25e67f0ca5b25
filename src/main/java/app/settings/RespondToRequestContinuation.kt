/*
 * Sends a response to a request through the view model's api and then refreshes the settings. Any
 * other failure shows a retry message.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun respondToRequest(
    viewModel: SettingsViewModel,
    requestId: String,
    action: String,
) {
    try {
        viewModel.api.respondToRequest(requestId, action)
        viewModel.refreshSettings()
    } catch (item: Exception) {
        // Rethrowing cancellation lets coroutine cancellation continue to work.
        if (item is CancellationException) throw item
        viewModel.stateFlow.update { it.copy(errorMessage = "Could not update request. Retry when connected.") }
    }
}
