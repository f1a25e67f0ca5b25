/*
 * Stores each given user in the repository cache as a record, all stamped with one time read
 * before mapping.
 */
package app.friends

import app.solronix.core.model.User
import app.mapper.toUserRecord

internal class CacheUsersAction(
    private val repository: DefaultUserRepository,
    private val users: ArrayList<User>,
) {
    suspend fun execute() {
        val now = repository.timeProvider.now()
        repository.cache.insertAll(users.map { user -> user.toUserRecord(now) })
    }
}
