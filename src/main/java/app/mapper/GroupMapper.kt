package app.mapper

import app.friends.toGroup
import app.solronix.core.model.Group
import app.solronix.core.model.GroupMember
import app.solronix.core.model.GroupRole
import app.solronix.core.network.dto.CircleRow
import app.solronix.core.network.dto.GroupRow

/** Group and circle rows as models. */
object GroupMapper {
    /** A group without its members (they load apart). */
    @JvmStatic
    fun toModel(row: GroupRow): Group = row.toGroup(emptyList())

    /** A created circle; its member ids become plain members. */
    @JvmStatic
    fun circleToModel(row: CircleRow): Group = Group(
        row.id, row.name, null, null, "", row.createdAt, row.createdAt, row.type,
        row.memberIds.map { GroupMember(it, row.id, it, GroupRole.MEMBER, row.createdAt, null, null) },
    )
}
