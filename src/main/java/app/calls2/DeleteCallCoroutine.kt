package app.calls2

import kotlinx.coroutines.flow.update

internal suspend fun CallViewModel.deleteCallCoroutine(callId: String) {
    // Failures only surface a message; the exception itself is dropped.
    runCatching { repository.deleteCall(callId) }.onFailure { error ->
        _uiState.update { it.copy(error = "Couldn't remove the call record. Try again.") }
    }
}
