package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import providers.CheckInStatus

/** A timed safety check-in, due at dueAt (an ISO-8601 instant). New check-ins start pending. */
@Serializable
data class SafetyCheckIn(
    val id: String,
    @SerialName("owner_id") val ownerId: String,
    val note: String,
    @SerialName("due_at") val dueAt: String,
    val status: CheckInStatus = CheckInStatus.PENDING,
)
