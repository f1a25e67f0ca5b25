package app.solronix.core.model

import kotlinx.serialization.Serializable

/** A group (circle) with its members. Times are epoch milliseconds. */
@Serializable
data class Group(
    @JvmField val id: String,
    @JvmField val name: String,
    val description: String?,
    @JvmField val avatarUrl: String?,
    val ownerId: String,
    val createdAtMs: Long,
    val updatedAtMs: Long,
    val circleType: CircleType,
    val members: List<GroupMember>,
)
