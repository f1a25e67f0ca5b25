/*
 * Publishes the QR state for the signed-in user. The init block watches the auth state's user id
 * and calls generateQr each time it changes, starting with the first value collected. generateQr
 * reads the id synchronously. With no id it publishes Error; otherwise it publishes Success with
 * the profile URL, then starts refreshQrCoroutine after cancelling the previous run.
 */
package app.feature.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.state.GroupsUiState
import app.ui.state.RemoteFailure

@HiltViewModel
class MyQrViewModel @Inject constructor(
    val authRepository: ChatSyncSource,
    internal val userRepository: ChatStreamSource,
) : ViewModel() {
    /**
     * Starts as Loading until the first user id is collected.
     */
    internal val _state = MutableStateFlow<GroupsUiState<MyQrUi>>(GroupsUiState.Loading)
    val state: StateFlow<GroupsUiState<MyQrUi>> = _state.asStateFlow()
    /**
     * Holds the last refresh so that a new generateQr call can cancel it.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            authRepository.observeState()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { generateQr() }
        }
    }

    fun generateQr() {
        loadJob?.cancel()
        // A blank id is treated the same as a missing one.
        val userId = authRepository.observeState().value?.userId?.takeIf { it.isNotBlank() }
        if (userId == null) {
            _state.value = GroupsUiState.Error(RemoteFailure.SERVER)
            return
        }
        val payload = chatProfileUrl(userId)
        // The payload is shown at once, before the refresh runs, with no user and no profile
        // error.
        _state.value = GroupsUiState.Success(MyQrUi(user = null, qrPayload = payload, profileError = null))
        loadJob = viewModelScope.launch {
            refreshQrCoroutine(userId)
        }
    }

}
