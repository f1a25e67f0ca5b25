package app.solronix.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A group_members row; an insert sends only group_id and user_id. */
@Serializable
data class GroupMemberRow(
    val id: String = "",
    @SerialName("group_id") val groupId: String,
    @SerialName("user_id") val userId: String,
    val role: String? = null,
    @SerialName("joined_at") val joinedAt: Long? = null,
)
