package app.mapper

import app.solronix.core.network.dto.UserRow
import entity.UserEntity
import remote.ConversationMapper

/** User rows as cache records. */
object UserMapper {
    @JvmStatic
    fun toEntity(row: UserRow): UserEntity = EntityMappers.toUserRecord(ConversationMapper.toUser(row), System.currentTimeMillis())
}
