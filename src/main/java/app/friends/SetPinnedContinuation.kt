/*
 * Sets the pin flag locally first, then sends it to the server and ignores any failure there, so
 * the local value stays.
 */
package app.friends

class SetPinnedContinuation(
    private val repository: DefaultConversationRepository,
    private val conversationId: String,
    private val isPinned: Boolean,
) {
    suspend operator fun invoke() {
        repository.conversationStore.setPinned(conversationId, isPinned)
        runCatching {
            repository.restApi.updateChatSettings(
                chatId = conversationId,
                pinned = isPinned,
            )
        }
    }
}
