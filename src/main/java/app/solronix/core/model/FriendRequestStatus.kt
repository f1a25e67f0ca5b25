/*
 * State of a friend request; each wire name is the constant's lowercase form.
 */
package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FriendRequestStatus {
    @SerialName("pending") PENDING,
    @SerialName("accepted") ACCEPTED,
    @SerialName("declined") DECLINED,
    @SerialName("cancelled") CANCELLED,
}
