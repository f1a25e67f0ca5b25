package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Read receipt of user_id in chat_id, up to last_read_message_id. */
@Serializable
data class ChatReadRow(
    @SerialName("chat_id") val chatId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("read_at") val readAt: Long,
    @SerialName("last_read_message_id") val lastReadMessageId: String,
)
