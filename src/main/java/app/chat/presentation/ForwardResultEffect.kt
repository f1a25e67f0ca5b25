/*
 * Converts a forward count into a snackbar message and shows it.
 */
package app.chat.presentation

import androidx.compose.material3.SnackbarHostState

/**
 * Shows a snackbar with the result of forwarding messages.
 */
internal class ForwardResultEffect(
    private val snackbarHostState: SnackbarHostState,
    private val count: Int
) {
    suspend operator fun invoke() {
        // A zero or negative count reads as a failure. For example, 1 gives "Forwarded to 1 chat"
        // and 3 gives "Forwarded to 3 chats".
        val msg = when {
            count <= 0 -> "Couldn't forward. Please retry."
            count == 1 -> "Forwarded to 1 chat"
            else -> "Forwarded to $count chats"
        }
        snackbarHostState.showSnackbar(msg)
    }
}
