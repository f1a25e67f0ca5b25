package app.friends

import app.mapper.EntityMappers
import entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that maps emitted user-entity lists to domain models.
 */
class UserSearchMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<List<UserEntity>> {
    /**
     * T is unchecked and must be the mapped user-list type, or downstream fails later.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<UserEntity>) {
        downstream.emit(value.map { EntityMappers.toUser(it) } as T)
    }
}
