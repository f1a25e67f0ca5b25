/*
 * Shows a "Copied" snackbar on the given host, suspending while it is displayed.
 */
package app.chat.presentation

import androidx.compose.material3.SnackbarHostState

class CopySnackbarAction(private val snackbarHostState: SnackbarHostState) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("Copied")
    }
}
