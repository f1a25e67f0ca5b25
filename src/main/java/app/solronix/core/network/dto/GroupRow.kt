package app.solronix.core.network.dto

import app.solronix.core.model.CircleType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A groups row; times are epoch milliseconds and circle_type is matched case-insensitively. */
@Serializable
data class GroupRow(
    val id: String = "",
    val name: String,
    val description: String? = null,
    val avatar: String? = null,
    @SerialName("created_by") val createdBy: String = "",
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("updated_at") val updatedAt: Long? = null,
    @SerialName("circle_type") val circleType: String? = null,
    @SerialName("privacy_mode") val privacyMode: String? = null,
) {
    /** The insert DefaultGroupRepository sends; type goes to circle_type. */
    constructor(id: String, name: String, privacyMode: String, description: String?, avatarUrl: String?, type: CircleType, createdAt: Long) :
        this(id, name, description, avatarUrl, createdAt = createdAt, circleType = type.name, privacyMode = privacyMode)
}
