package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body that creates a conversation with its participants. */
@Serializable
data class ConversationInsert(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_user_id") val createdByUserId: String,
    @SerialName("participant_ids") val participantIds: List<String>,
)
