/*
 * Archives or unarchives a conversation on the server first; the local flag only changes if that
 * call returns without throwing.
 */
package app.friends

class SetArchivedContinuation(
    private val repository: DefaultConversationRepository,
    private val conversationId: String,
    private val isArchived: Boolean,
) {
    suspend operator fun invoke() {
        repository.restApi.updateChatSettings(
            chatId = conversationId,
            archived = isArchived,
        )
        repository.conversationStore.setArchived(conversationId, isArchived)
    }
}
