package data.local

import entity.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Cached user profiles in the users table, keyed by id.
 */
interface UserDao {
    fun getAllUsers(): Flow<List<UserEntity>>

    fun getUserById(id: String): Flow<UserEntity?>

    /** Substring match on displayName or username, at most 30 rows. */
    fun searchUsers(query: String): Flow<List<UserEntity>>

    suspend fun upsertUser(userEntity: UserEntity)

    suspend fun insertUsers(users: List<UserEntity>)

    suspend fun deleteUser(id: String)

    suspend fun deleteUserById(id: String)

    suspend fun clearUsers()
}
