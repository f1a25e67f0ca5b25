/*
 * Records the current user's vote for one option of a poll message through the repository, without
 * showing a snackbar and without checking the option index.
 */
package app.chat.presentation

import app.solronix.core.model.Message

internal class VotePollContinuation(
    private val viewModel: ChatViewModel,
    private val message: Message,
    private val optionIndex: Int,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        viewModel.messageRepository.votePoll(
            messageId = message.id,
            optionIndex = optionIndex,
            userId = viewModel.currentUserId(),
        )
    }
}
