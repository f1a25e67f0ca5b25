/*
 * Shows each string from the view model's message stream as a snackbar, one message at a time.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountCollector(
    private val viewModel: SettingsViewModel,
    private val repository: SnackbarHostState
) {
    suspend fun run() {
        viewModel.events.messages.collect(DeleteAccountEmitter(repository))
    }

    class DeleteAccountEmitter(private val repository: SnackbarHostState) : FlowCollector<String> {
        /**
         * showSnackbar suspends until the snackbar is dismissed, so the next message waits.
         */
        override suspend fun emit(value: String) {
            repository.showSnackbar(value)
        }
    }
}
