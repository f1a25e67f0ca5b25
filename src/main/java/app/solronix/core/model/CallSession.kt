package app.solronix.core.model

/**
 * One call history entry, as kept in the call_sessions table. Peer fields are null when the other
 * side's profile is unknown; endedAt and durationMs are null while the call has not ended.
 */
data class CallSession(
    @JvmField val id: String,
    val conversationId: String,
    val initiatorId: String,
    val type: CallType,
    val startedAt: Long,
    val endedAt: Long? = null,
    val status: CallStatus,
    @JvmField val peerId: String? = null,
    @JvmField val peerName: String? = null,
    val peerAvatar: String? = null,
    val durationMs: Long? = null,
    val isOutgoing: Boolean,
)
