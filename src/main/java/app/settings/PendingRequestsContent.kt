/*
 * Shows the pending requests from SettingsUiState in a scrolling column. Each request has its
 * sender, a shortened preview and three buttons that pass the request object to SettingsViewModel.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.solronix.ui.Divider

@Composable
internal fun PendingRequestsContent(
    uiState: State<SettingsUiState>,
    viewModel: SettingsViewModel
) {
    // Every request is composed at once inside a plain scroll, not lazily.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // An error is shown above any listed requests rather than replacing them.
        val pendingError = uiState.value.requestsError
        if (pendingError != null) {
            Text(
                text = pendingError,
                color = MaterialTheme.colorScheme.error
            )
        }
        // The empty message is held back while an error is set, so a failed load shows only the
        // error.
        if (uiState.value.requests.isEmpty() && uiState.value.requestsError == null) {
            Text("No pending requests")
        }
        uiState.value.requests.forEach { request ->
            Text(request.senderName, style = MaterialTheme.typography.titleMedium)
            // take(500) keeps at most the first 500 characters; shorter previews pass through
            // unchanged.
            Text(
                request.preview.take(500),
                style = MaterialTheme.typography.bodyMedium
            )
            Row {
                TextButton(onClick = { viewModel.acceptRequest(request) }) { Text("Accept") }
                TextButton(onClick = { viewModel.deleteRequest(request) }) { Text("Delete") }
                TextButton(onClick = { viewModel.blockRequest(request) }) { Text("Block") }
            }
            Divider()
        }
    }
}
