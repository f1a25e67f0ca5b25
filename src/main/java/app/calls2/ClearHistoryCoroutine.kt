package app.calls2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun CallViewModel.clearHistoryCoroutine() {
    // Failures only surface a message; the exception itself is dropped, except cancellation, which is passed on.
    runCatching { repository.clearHistory() }.onFailure { error ->
        if (error is CancellationException) throw error
        _uiState.update { it.copy(error = "Couldn't clear call history. Try again.") }
    }
}
