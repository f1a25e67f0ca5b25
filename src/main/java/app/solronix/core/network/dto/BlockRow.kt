/*
 * A blocks row: who blocked whom, an optional reason, and when; created_at arrives as blockedAt.
 */
package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockRow(
    @SerialName("blocker_id") val blockerId: String,
    @SerialName("blocked_id") val blockedId: String,
    val reason: String? = null,
    @SerialName("created_at") val blockedAt: Long? = null,
)
