package app.calls2

import kotlinx.coroutines.flow.update

// Mirrors the call duration into the UI state while a call is running.
internal suspend fun CallViewModel.observeCallManagerCoroutine() {
    callManager.durationFlow.collect { seconds ->
        if (timerJob != null) {
            _uiState.update { it.copy(elapsedSeconds = seconds) }
        }
    }
}
