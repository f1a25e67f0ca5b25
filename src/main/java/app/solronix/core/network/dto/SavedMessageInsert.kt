package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body that saves a private copy of a message for user_id. */
@Serializable
data class SavedMessageInsert(
    @SerialName("user_id") val userId: String,
    @SerialName("sender_name") val senderName: String?,
    val text: String,
    @SerialName("message_type") val messageType: String,
    @SerialName("source_message_id") val sourceMessageId: String?,
    @SerialName("original_sender_id") val originalSenderId: String?,
    @SerialName("media_url") val mediaUrl: String?,
)
