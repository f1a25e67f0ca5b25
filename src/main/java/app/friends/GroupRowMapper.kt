/*
 * Builds the domain Group from a network group row plus a member list that the caller supplies,
 * since the row itself carries no members.
 */
package app.friends

import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.core.model.GroupMember
import app.solronix.core.network.dto.GroupRow

/**
 * Null timestamps become 0. The circle type is lowercased before matching, so "Work" gives WORK,
 * while null or unrecognised text such as "team" gives GENERAL.
 */
fun GroupRow.toGroup(members: List<GroupMember>): Group =
    Group(
        id = id,
        name = name,
        description = description,
        avatarUrl = avatar,
        ownerId = createdBy,
        createdAtMs = createdAt ?: 0L,
        updatedAtMs = updatedAt ?: 0L,
        circleType = when (circleType?.lowercase()) {
            "friends" -> CircleType.FRIENDS
            "family" -> CircleType.FAMILY
            "work" -> CircleType.WORK
            "business" -> CircleType.BUSINESS
            "class" -> CircleType.CLASS
            else -> CircleType.GENERAL
        },
        members = members,
    )
