package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A groups row; times are epoch milliseconds and circle_type is matched case-insensitively. */
@Serializable
data class GroupRow(
    val id: String,
    val name: String,
    val description: String? = null,
    val avatar: String? = null,
    @SerialName("created_by") val createdBy: String,
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("updated_at") val updatedAt: Long? = null,
    @SerialName("circle_type") val circleType: String? = null,
)
