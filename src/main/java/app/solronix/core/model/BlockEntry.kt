package app.solronix.core.model

import kotlinx.serialization.Serializable

/** A user the signed-in user has blocked; a missing block time is 0. */
@Serializable
data class BlockEntry(
    val userId: String,
    val reason: String? = null,
    val blockedAt: Long = 0,
)
