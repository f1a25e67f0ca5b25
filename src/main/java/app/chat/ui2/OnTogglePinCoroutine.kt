/*
 * Calls blockFriend with the conversation id and negated isPinned; no exceptions are caught here.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation

internal class OnTogglePinCoroutine(
    private val viewModel: HomeViewModel,
    private val conversation: Conversation
) {
    suspend fun run() {
        viewModel.conversationRepository.blockFriend(conversation.id, !conversation.isPinned)
    }
}
