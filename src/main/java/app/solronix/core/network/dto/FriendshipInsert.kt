/*
 * Insert body for a friendship row, from requester to receiver, in snake_case wire names.
 */
package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipInsert(
    @SerialName("requester_id") val requesterId: String,
    @SerialName("receiver_id") val receiverId: String,
)
