package app.solronix.core.model

import kotlinx.serialization.Serializable

/** A friend request with the names and avatars of both sides, when known. */
@Serializable
data class FriendRequest(
    val id: String,
    @JvmField val fromUserId: String,
    val toUserId: String,
    val status: FriendRequestStatus,
    val message: String?,
    val createdAt: Long,
    val updatedAt: Long,
    @JvmField val fromName: String?,
    @JvmField val fromAvatar: String?,
    @JvmField val toName: String?,
    @JvmField val toAvatar: String?,
)
