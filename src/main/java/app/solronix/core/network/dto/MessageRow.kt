package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A stored message row; local_id echoes the sender's local id. Other keys are ignored. */
@Serializable
data class MessageRow(
    val id: String,
    @SerialName("local_id") val localId: String? = null,
    @SerialName("created_at") val createdAt: Long,
    val sequence: Long? = null,
)
