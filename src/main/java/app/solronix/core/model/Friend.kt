package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A friend with the friend's user, the friendship start and online state. */
@Serializable
data class Friend(
    @JvmField val user: User,
    @SerialName("friends_since") val friendsSince: Long = 0,
    @SerialName("is_online") @JvmField val isOnline: Boolean = false,
)
