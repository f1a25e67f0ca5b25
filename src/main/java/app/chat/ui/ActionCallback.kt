package app.chat.ui

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import profile.ProfileViewModel
import profile.ProfileUiState

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One-argument callbacks selected by [kind]: 0 stores the text in a state, 1 stores it cut to
// 100 characters, and any other kind handles a picked Uri, reporting an expired session when
// no token is available.
class ActionCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 0 and kind 1 expect a String value and a MutableState<String> target; any other kind
     * expects a Uri and a ProfileViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                (target as MutableState<String>).value = text
            }
            // Kind 1 keeps at most the first 100 characters, so a 250-character text is stored as
            // its first 100 and shorter text is stored unchanged.
            1 -> {
                val text = value as String
                (target as MutableState<String>).value = text.take(100)
            }
            else -> {
                // A null Uri does nothing: no upload starts and no error is shown.
                val uri = value as Uri?
                if (uri != null) {
                    val viewModel = target as ProfileViewModel
                    val token = viewModel.sessionManager.accessToken()
                    // A blank token counts as missing, so an upload never starts without a usable
                    // token.
                    if (token != null && !token.isBlank()) {
                        // The upload runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        viewModel.viewModelScope.launch { viewModel.uploadProfilePhoto(uri, token) }
                    } else {
                        viewModel.mutableUiState.update { state: ProfileUiState ->
                            state.copy(errorMessage = "Your session has expired. Please sign in again.")
                        }
                    }
                }
            }
        }
    }
}
