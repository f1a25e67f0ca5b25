/*
 * Shows a snackbar with the text "Copied" and suspends until that snackbar is dismissed or times
 * out.
 */
package app.chat.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Shows the copied-to-clipboard snackbar.
 */
internal class CopiedToastEffect(
    private val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("Copied")
    }
}
