package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message request from someone who is not yet a contact. */
@Serializable
data class MessageRequest(
    val id: String,
    @SerialName("sender_name") val senderName: String = "",
    @SerialName("last_message") val preview: String = "",
)
