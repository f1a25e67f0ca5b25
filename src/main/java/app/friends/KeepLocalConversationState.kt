package app.friends

import entity.ConversationEntity
import kotlinx.coroutines.flow.first

/**
 * [rows] from the server with the cached per-user state kept: the server rows carry no pin, mute,
 * archive, unread count or preview, so a sync would otherwise reset them.
 */
internal suspend fun DefaultConversationRepository.keepLocalState(rows: List<ConversationEntity>): List<ConversationEntity> {
    val cached = conversationDao.observeAll().first().associateBy { it.conversationId }
    return rows.map { row ->
        cached[row.conversationId]?.let {
            row.copy(lastMessageId = row.lastMessageId ?: it.lastMessageId, lastMessagePreview = row.lastMessagePreview ?: it.lastMessagePreview,
                unreadCount = it.unreadCount, isPinned = it.isPinned, isMuted = it.isMuted, isArchived = it.isArchived)
        } ?: row
    }
}
