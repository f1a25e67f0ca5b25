package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Body of a message insert; extras carries location, duration, contact and poll data. */
@Serializable
data class MessageInsert(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("sender_id") val senderId: String,
    @SerialName("recipient_id") val recipientId: String?,
    val type: String,
    val body: String?,
    @SerialName("media_uri") val mediaUri: String?,
    @SerialName("media_urls") val mediaUrls: List<String>?,
    @SerialName("reply_to_message_id") val replyToMessageId: String?,
    @SerialName("client_id") val clientId: String?,
    val extras: JsonObject?,
)
