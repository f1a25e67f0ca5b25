package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A call_history row; conversationId is unset for calls placed before the chat existed. */
@Serializable
data class CallHistoryRow(
    val id: String,
    @SerialName("caller_id") val callerId: String,
    @SerialName("callee_id") val calleeId: String? = null,
    @SerialName("conversation_id") val conversationId: String? = null,
    val type: String = "audio",
    val status: String = "",
    @SerialName("started_at") val startedAt: Long = 0,
    @SerialName("ended_at") val endedAt: Long? = null,
    @SerialName("duration_sec") val durationSec: Long? = null,
)
