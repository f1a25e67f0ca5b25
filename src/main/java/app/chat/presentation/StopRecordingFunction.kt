/*
 * Ends an active voice recording and sends it by cancelling the recording job, stopping and
 * releasing the recorder, checking the output file and resetting the recording state. It then
 * launches sendVoiceMessage with the file's path, size and duration. When no usable file results,
 * it sets an error message and sends nothing.
 */
package app.chat.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StopRecordingFunction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.recordingStateFlow
        if (!state.value.isActive) return
        viewModel.recordingJob?.cancel()
        viewModel.recordingJob = null
        val recorder = viewModel.audioRecorder
        val mediaRecorder = recorder.recorder
        val snapshot = if (mediaRecorder != null) {
            val file = recorder.outputFile
            // Duration is wall time since the recording started, so a start at 10000 ms and a stop
            // at 13500 ms gives 3500.
            val durationMs = System.currentTimeMillis() - recorder.startTimeMillis
            // The recorder fields are cleared before stop, so they no longer point at this
            // recorder even if stop throws.
            recorder.recorder = null
            recorder.outputFile = null
            try {
                mediaRecorder.stop()
                mediaRecorder.release()
                // A missing or zero-length file is deleted and treated as no recording.
                if (file != null && file.exists() && file.length() > 0L) Triple(file.absolutePath, durationMs, file.length())
                else {
                    runCatching { file?.delete() }
                    null
                }
            } catch (t: Throwable) {
                runCatching { mediaRecorder.release() }
                runCatching { file?.delete() }
                null
            }
        } else null
        // The state resets before the outcome check, so recording mode ends whether or not
        // anything is sent.
        state.value = RecordingState()
        val (path, durationMs, size) = snapshot ?: run {
            viewModel.recordingError.value = "That recording was too short. Hold the mic a little longer."
            return
        }
        viewModel.viewModelScope.launch { viewModel.sendVoiceMessage(path, size, durationMs) }
    }
}
