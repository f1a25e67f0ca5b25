package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.MessageRequest
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.launch

// Message requests received, under the names their callers use (ChatActionThunk accepts, ActionLambda3 blocks).
suspend fun SupabaseRestApi.fetchMessageRequests() = getMessageRequests()

fun SettingsViewModel.acceptRequest(request: MessageRequest) = updateSetting(request.id, "accept")

fun SettingsViewModel.deleteRequest(request: MessageRequest) = respondToRequest(request.id, "delete")

fun SettingsViewModel.blockRequest(request: MessageRequest) = respondToRequest(request.id, "block")

fun SettingsViewModel.respondToRequest(id: String, action: String) {
    viewModelScope.launch { respondToRequest(this@respondToRequest, id, action); loadRequests() }
}

/** The pending requests in a dialog, read again after an accept (its event). */
@Composable
internal fun MessageRequestsDialog(viewModel: SettingsViewModel, state: State<SettingsUiState>, onDismiss: () -> Unit) {
    // The reads run in the view model's scope (as its other loads do), not in the composition's.
    LaunchedEffect(viewModel) {
        val reload = { viewModel.viewModelScope.launch { viewModel.loadRequests() } }
        reload()
        viewModel.events.collect { reload() }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = messageRequestsLabel,
        text = { PendingRequestsContent(state, viewModel) },
        confirmButton = { TextButton(onClick = onDismiss) { androidx.compose.material3.Text("Close") } },
    )
}
