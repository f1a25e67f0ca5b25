/*
 * Shows the current UI error, if there is one, as a snackbar and suspends until it is dismissed; a
 * null error returns at once.
 */
package app.calls2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class CallHistoryRouteEffect(
    private val state: State<CallUiState>,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend fun run() {
        state.value.error?.let { snackbarHostState.showSnackbar(it) }
    }
}
