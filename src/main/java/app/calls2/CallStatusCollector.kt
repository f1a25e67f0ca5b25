/*
 * Finishes the call on status events not started locally while timerJob is set: FAILED when there
 * is an error, else ENDED if the call ever connected, else MISSED.
 */
package app.calls2

import app.solronix.core.model.CallStatus

internal suspend fun CallViewModel.observeCallStatusCoroutine() {
    callManager.callStatusEvents.collect { info ->
        if (timerJob != null && !info.initiatedLocally) {
            val status = when {
                info.error != null -> CallStatus.FAILED
                _uiState.value.hasConnected -> CallStatus.ENDED
                else -> CallStatus.MISSED
            }
            finishCall(status, info.error)
        }
    }
}
