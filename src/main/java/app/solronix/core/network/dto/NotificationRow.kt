package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A notification row; every field but id may be missing. */
@Serializable
data class NotificationRow(
    val id: String,
    @SerialName("user_id") val userId: String,
    val type: String? = null,
    val title: String? = null,
    val body: String? = null,
    val data: JsonElement? = null,
    val read: Boolean? = null,
    @SerialName("created_at") val createdAt: Long? = null,
)
