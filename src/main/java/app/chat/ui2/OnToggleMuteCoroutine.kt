/*
 * Calls setFriendMuted with the conversation id and the negated isMuted; exceptions propagate to
 * the caller unhandled.
 */
package app.chat.ui2

import app.solronix.core.model.Conversation

internal class OnToggleMuteCoroutine(
    private val viewModel: HomeViewModel,
    private val conversation: Conversation
) {
    suspend fun run() {
        viewModel.conversationRepository.setFriendMuted(conversation.id, !conversation.isMuted)
    }
}
