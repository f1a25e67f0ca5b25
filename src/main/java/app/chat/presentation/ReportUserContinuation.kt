/*
 * Reports one message of the current conversation and shows a snackbar on success or failure,
 * catching every error from the call except cancellation.
 */
package app.chat.presentation

import java.util.concurrent.CancellationException

internal class ReportUserContinuation(
    private val viewModel: ChatInfoViewModel,
    private val messageId: String,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        runCatching {
            viewModel.privacyApi.reportMessage(
                conversationId = viewModel.conversationId,
                messageId = messageId,
            )
        }.onSuccess {
            viewModel.snackbarMessages.value =
                "Report saved for review. Message content was not included."
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            }
            viewModel.snackbarMessages.value = "Report could not be saved. Please try again."
        }
    }
}
