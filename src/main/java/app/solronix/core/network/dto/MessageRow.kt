package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A stored message row; local_id echoes the sender's local id. Other keys are ignored. */
@Serializable
data class MessageRow(
    val id: String,
    @SerialName("local_id") val localId: String? = null,
    @SerialName("created_at") val createdAt: Long,
    val sequence: Long? = null,
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("sender_id") val senderId: String? = null,
    val type: String? = null,
    val body: String? = null,
    @SerialName("media_uri") val mediaUri: String? = null,
    @SerialName("media_urls") val mediaUrls: List<String>? = null,
    @SerialName("reply_to_message_id") val replyToMessageId: String? = null,
    val extras: JsonObject? = null,
    val reactions: JsonObject? = null,
    @SerialName("edited_at") val editedAt: Long? = null,
    @SerialName("deleted_at") val deletedAt: Long? = null,
)
