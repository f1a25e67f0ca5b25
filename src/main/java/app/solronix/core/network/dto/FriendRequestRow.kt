/*
 * A friend_requests row; created_at and updated_at decode through EpochMillisSerializer and are
 * null when the keys are absent.
 */
package app.solronix.core.network.dto

import app.serialization.EpochMillisSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A friend_requests row; status is pending, accepted, rejected or cancelled. */
@Serializable
data class FriendRequestRow(
    val id: String,
    @SerialName("from_user_id") val fromUserId: String,
    @SerialName("to_user_id") val toUserId: String,
    val status: String,
    val message: String? = null,
    @Serializable(with = EpochMillisSerializer::class) @SerialName("created_at") val createdAt: Long? = null,
    @Serializable(with = EpochMillisSerializer::class) @SerialName("updated_at") val updatedAt: Long? = null,
) {
    /**
     * These two getters give the same ids under FriendshipRow's requester and receiver names.
     */
    val requesterId: String get() = fromUserId
    val receiverId: String get() = toUserId
}
