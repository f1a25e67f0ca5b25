/*
 * Sends a finished voice recording as an AUDIO message with the "audio/mp4" type, its duration and
 * its size, through the chat view model's uploader. On failure it posts the mapped error text to
 * the view model's error messages.
 */
package app.chat.presentation

import app.solronix.core.model.MessageType
import app.network.error.ErrorMapper
import app.load.state.LoadState

class StopVoiceRecordingAndSendAction(
    private val viewModel: ChatViewModel,
    private val filePath: String,
    private val durationMs: Long,
    private val sizeBytes: Long,
) {
    suspend operator fun invoke() {
        // A null session passes a null sender display name.
        val session = viewModel.authRepository.observeState().value
        val outcome =
            viewModel.uploader.sendMedia(viewModel.conversation, viewModel.currentUserId(), session?.displayName, viewModel.senderId.value, filePath, "audio/mp4", durationMs, MessageType.AUDIO, sizeBytes, null)
        // Success and Loading outcomes leave the error messages unchanged.
        if (outcome is LoadState.Failure) {
            viewModel.errorMessages.value = ErrorMapper.toMessage(outcome.error)
        }
    }
}
