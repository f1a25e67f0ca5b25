package app.solronix.core.network.dto

import app.serialization.EpochMillisSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A friendships row; one row per direction. */
@Serializable
data class FriendshipRow(
    val id: String,
    @SerialName("requester_id") val requesterId: String,
    @SerialName("receiver_id") val receiverId: String,
    @Serializable(with = EpochMillisSerializer::class) @SerialName("created_at") val createdAt: Long? = null,
)
