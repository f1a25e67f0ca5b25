package app.settings

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.map

/** The storage page's snackbar: shows the view model's events (Clear media cache's result) one at a time. */
class StorageSettingsContinuation(val viewModel: SettingsViewModel, val snackbarHostState: SnackbarHostState) {
    suspend operator fun invoke() = collectStorageEvents()
}

private suspend fun StorageSettingsContinuation.collectStorageEvents() {
    // Returns only when the events flow completes or this coroutine is cancelled.
    viewModel.events.map { it.toString() }.collect(SnackbarEmitter(snackbarHostState))
}
