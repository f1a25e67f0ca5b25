/*
 * Shows a non-null text from the state holder as a snackbar, and once that snackbar ends, sets the
 * view model's error message to null.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal class NotificationInboxSubmitCoroutine(
    private val holder: State<String?>,
    private val label: SnackbarHostState,
    private val query: NotificationInboxViewModel,
) {
    suspend fun run() {
        val value = holder.value
        if (value == null) return
        label.showSnackbar(value)
        query.errorMessage.value = null
    }
}
