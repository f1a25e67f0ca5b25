/*
 * Cancels an active voice recording by stopping its job, releasing the recorder and resetting the
 * recording state; it does nothing when no recording is active.
 */
package app.chat.presentation

internal class CancelRecordingFunction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.recordingStateFlow
        if (!state.value.isActive) return
        viewModel.recordingJob?.cancel()
        viewModel.recordingJob = null
        viewModel.audioRecorder.release()
        state.value = RecordingState()
    }
}
