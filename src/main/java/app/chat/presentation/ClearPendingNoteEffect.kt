package app.chat.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ClearPendingNoteEffect(
    private val uiState: State<ChatUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ChatViewModel,
) {
    // Shows the pending note message in the snackbar, then clears it in the view model.
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null message means nothing is pending, so the snackbar and the view model are left
        // untouched.
        val message = uiState.value.pendingNoteMessage ?: return
        snackbarHostState.showSnackbar(message)
        // Cleared only after showSnackbar returns, so the message stays pending while shown. If
        // the coroutine is cancelled mid-show, it stays set.
        viewModel.pendingNoteMessage.update { null }
    }
}
