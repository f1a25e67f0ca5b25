package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A conversation row as the server returns it. */
@Serializable
data class ConversationRow(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("participant_ids") val participantIds: List<String>? = null,
    @SerialName("created_by_user_id") val createdByUserId: String? = null,
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("updated_at") val updatedAt: Long? = null,
    @SerialName("is_group") val isGroup: Boolean? = null,
    val name: String? = null,
)
