/*
 * Decodes a row holding only the friend_id key, read as friendId.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteFriendRow(
    @SerialName("friend_id") val friendId: String,
)
