/*
 * Sets the mute flag locally first, then tells the server; a server failure is swallowed, so local
 * and remote may differ.
 */
package app.friends

class SetMutedContinuation(
    private val repository: DefaultConversationRepository,
    private val conversationId: String,
    private val isMuted: Boolean,
) {
    suspend operator fun invoke() {
        repository.conversationStore.setMuted(conversationId, isMuted)
        runCatching {
            repository.restApi.updateChatSettings(
                chatId = conversationId,
                muted = isMuted,
            )
        }
    }
}
