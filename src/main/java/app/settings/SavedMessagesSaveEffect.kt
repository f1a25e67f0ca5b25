/*
 * Shows each new non-null message in a snackbar, then sets the view model's query to null once the
 * snackbar is gone.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun SavedMessagesSearchEffect(
    message: State<String?>,
    snackbarHostState: SnackbarHostState,
    state: SavedMessagesViewModel,
) {
    // Shows a pending message once, then clears it.
    LaunchedEffect(message.value) {
        message.value?.let {
            snackbarHostState.showSnackbar(it)
            // This step is skipped if the message changes first, because the effect then restarts.
            state.query.value = null
        }
    }
}
