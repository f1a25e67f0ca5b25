/*
 * Sends a poll with the given question and options to the current conversation through the poll
 * repository, taking the sender name and delivery mode from the view model at call time.
 */
package app.chat.presentation

import app.load.state.LoadState

/** Forwards a poll to the repository, mapping failures into the public error flow. */
internal class SendPollAction(
    private val viewModel: ChatViewModel,
    private val question: String,
    private val options: List<String>,
) {
    suspend operator fun invoke() {
        when (
            val r =
                viewModel.pollRepository.sendPoll(
                    conversationId = viewModel.conversationId,
                    currentUserId = viewModel.currentUserId(),
                    senderName = viewModel.sessionStore.value?.displayName,
                    deliveryMode = viewModel.deliveryModeFlow.value,
                    question = question,
                    options = options,
                )
        ) {
            is LoadState.Success -> Unit
            LoadState.Loading -> Unit
            is LoadState.Failure -> {
                // compareAndSet records the mapped error only while no error is pending, so an
                // earlier message is not replaced.
                viewModel.errorMessage.compareAndSet(null, app.network.error.ErrorMapper.toMessage(r.error))
            }
        }
    }
}
