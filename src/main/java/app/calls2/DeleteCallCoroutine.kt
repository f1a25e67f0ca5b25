package app.calls2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal suspend fun CallViewModel.deleteCallCoroutine(callId: String) {
    // Failures only surface a message; the exception itself is dropped, except cancellation, which is passed on.
    runCatching { repository.deleteCall(callId) }.onFailure { error ->
        if (error is CancellationException) throw error
        _uiState.update { it.copy(error = "Couldn't remove the call record. Try again.") }
    }
}

/** The block ActiveCallActionRunnable kind 0 launches: hides the call's record. */
class DeleteCallCoroutine(val viewModel: CallViewModel, val callId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteCallCoroutine(callId)
}
