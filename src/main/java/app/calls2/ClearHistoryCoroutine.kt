package app.calls2

import kotlinx.coroutines.flow.update

internal suspend fun CallViewModel.clearHistoryCoroutine() {
    // Failures only surface a message; the exception itself is dropped.
    runCatching { repository.clearHistory() }.onFailure { error ->
        _uiState.update { it.copy(error = "Couldn't clear call history. Try again.") }
    }
}
