/*
 * Marks a conversation read by calling archiveConversation locally, then reports a zero unread
 * count to the server and ignores any failure.
 */
package app.friends

internal suspend fun DefaultConversationRepository.markRead(
        conversationId: String
) {
        conversationDao.archiveConversation(conversationId)

        // Server sync is best-effort; failures are ignored
        runCatching {
                restApi.markRead(
                        conversationId = conversationId,
                        localUnreadCount = 0
                )
        }
}
