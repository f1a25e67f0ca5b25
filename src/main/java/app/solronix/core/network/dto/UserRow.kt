package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A users row as written by profile saves; absent fields stay null. */
@Serializable
data class UserRow(
    val id: String,
    val name: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    val username: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val bio: String? = null,
    @SerialName("status_message") val statusMessage: String? = null,
    val website: String? = null,
    @SerialName("cover_url") val coverUrl: String? = null,
    @SerialName("cover_video_url") val coverVideoUrl: String? = null,
)
