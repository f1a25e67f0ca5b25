package app.solronix.core.network.dto

import app.solronix.core.model.CircleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A circle insert row with its member ids. */
@Serializable
data class CircleRow(
    val id: String,
    val name: String,
    @SerialName("privacy_mode") val privacyMode: String,
    @SerialName("member_ids") val memberIds: List<String>,
    val type: CircleType,
    @SerialName("created_at") val createdAt: Long,
)
