package app.chat.presentation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
import groups.GroupDetailViewModel
import groups.UploadAvatarContinuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Launches [VotePollContinuation] for the given message and option in the view model's scope. */
internal fun ChatViewModel.handleAction(
    m: Message,
    optionIndex: Int,
) {
    // Runs in viewModelScope, so the vote is cancelled when the view model is cleared.
    viewModelScope.launch { VotePollContinuation(this@handleAction, m, optionIndex)() }
}

/** Starts the upload of [uri] with the session token, or reports an expired session when the token is blank. */
internal fun GroupDetailViewModel.handleUpload(
    uri: Uri,
    onUploaded: (String) -> Unit,
) {
    // A missing session and a missing token both become "", so one blank check covers them and
    // whitespace-only tokens too.
    val accessToken = sessionStore.value?.accessToken ?: ""
    if (accessToken.isBlank()) {
        uiState.update { it.copy(errorMessage = "Your session has expired. Please sign in again.") }
    } else {
        // The token read here is handed to the continuation and not re-read later.
        viewModelScope.launch { UploadAvatarContinuation(this@handleUpload, onUploaded, uri, accessToken)() }
    }
}
