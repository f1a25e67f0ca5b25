package app.calls2

import kotlinx.coroutines.delay

class StartRingTimeoutJob(
    private val viewModel: CallViewModel,
) {
    suspend operator fun invoke() {
        // Give up on an outgoing call that is still ringing after 45 seconds.
        delay(45_000)
        // Only a call still ringing is abandoned; answered or ended calls are left alone.
        if (viewModel.state.value.phase == CallConnectionState.OUTGOING_RINGING) {
            viewModel.ringTimeoutJob = null
            viewModel.showError("No answer")
        }
    }
}
