package members

import app.solronix.core.model.MemberRole
import app.solronix.core.model.User
import app.solronix.core.network.dto.ConversationRow
import entity.ConversationMemberEntity

/** Member rows of a server conversation row. */
object MemberMapper {
    /** One row per participant; the creator is OWNER. Names and avatars come from [users] when known. */
    @JvmStatic
    fun toMembers(row: ConversationRow, now: Long, users: Map<String, User>): List<ConversationMemberEntity> =
        row.participantIds.orEmpty().distinct().map { userId ->
            val user = users[userId]
            ConversationMemberEntity(
                conversationId = row.conversationId,
                userId = userId,
                role = (if (userId == row.createdByUserId) MemberRole.OWNER else MemberRole.MEMBER).name,
                joinedAt = row.createdAt ?: now,
                lastReadMessageId = null,
                displayName = user?.displayName,
                avatar = user?.avatarUrl,
            )
        }
}
