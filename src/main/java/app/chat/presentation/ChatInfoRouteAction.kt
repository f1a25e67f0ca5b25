package app.chat.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

/** Shows the pending message as a snackbar, then clears it in [ChatInfoViewModel]. */
internal class ChatInfoRouteAction(
    private val titleState: MutableState<String?>,
    private val repository: SnackbarHostState,
    private val state: ChatInfoViewModel,
) {
    suspend operator fun invoke() {
        val uid = titleState.value ?: return
        // showSnackbar suspends until dismissal. If cancelled, the message is never cleared.
        repository.showSnackbar(uid)
        state.snackbarMessages.value = null
    }
}
