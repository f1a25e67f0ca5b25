package entity

/**
 * A row of call_sessions. The key column is `id`; the code reads it as sessionId. isOutgoing is
 * stored as 0 or 1.
 */
data class CallSessionEntity(
    @JvmField val sessionId: String,
    @JvmField val conversationId: String,
    @JvmField val initiatorId: String,
    @JvmField val type: String,
    @JvmField val startedAt: Long,
    @JvmField val endedAt: Long?,
    @JvmField val status: String,
    @JvmField val peerId: String?,
    @JvmField val peerName: String?,
    @JvmField val peerAvatar: String?,
    @JvmField val durationMs: Long?,
    @JvmField val isOutgoing: Boolean,
)
