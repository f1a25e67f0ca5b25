/*
 * Marks unread chats read by calling fetchFriend for each non-archived conversation with unread
 * messages, one after another; failures become one error message.
 */
package app.chat.ui2

import java.util.concurrent.CancellationException

internal class MarkAllReadAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        val unread = viewModel.conversations.value.filter {
            !it.isArchived && it.unreadCount > 0
        }
        try {
            // The first failure stops the loop, leaving later chats untouched.
            unread.forEach { conversation ->
                viewModel.conversationRepository.fetchFriend(conversation.id)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            viewModel._error.value = "Couldn't mark every chat as read. Please try again."
        }
    }
}
