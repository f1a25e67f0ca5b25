package app.solronix.core.model

import kotlinx.serialization.Serializable

/** A member of a group; displayName and avatarUrl are null when the user is unknown. */
@Serializable
data class GroupMember(
    val id: String,
    val conversationId: String,
    val userId: String,
    val role: GroupRole,
    val joinedAt: Long,
    val displayName: String?,
    val avatarUrl: String?,
)
