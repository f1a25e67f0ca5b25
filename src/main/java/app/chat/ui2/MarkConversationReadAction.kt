/*
 * Calls fetchFriend with the conversation id; exceptions propagate to the caller's coroutine.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation

internal class MarkConversationReadAction(
    private val viewModel: HomeViewModel,
    private val conversation: Conversation
) {
    suspend operator fun invoke() {
        viewModel.conversationRepository.fetchFriend(conversation.id)
    }
}
