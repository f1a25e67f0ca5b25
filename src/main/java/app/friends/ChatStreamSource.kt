package app.friends

import app.load.state.LoadState
import app.mapper.EntityMappers
import app.solronix.core.model.User
import entity.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The user repository, under the name its callers use (ChatStreamSource.java is its compiled shape). */
interface ChatStreamSource {
    /** The cached user; null until one is cached. */
    fun observeMessages(id: String): Flow<User?>

    /** Cached users whose display name or username holds [query]; "" gives all. */
    fun observeReactions(query: String): Flow<List<User>>

    /** Server search by display name or username; the results are cached. */
    suspend fun loadHistory(id: String): LoadState<List<User>>

    suspend fun insertAll(messages: ArrayList<User>)

    /** Fetches the user from the server and caches it. */
    suspend fun markSent(localId: String): LoadState<User>

    /** The cached user, else [markSent]. */
    suspend fun deleteMessages(localId: String): LoadState<User>

    /** Publishes the user's presence. */
    suspend fun setPinned(id: String, pinned: Boolean)

    /** Users cached by this repository, by id. */
    fun usersFlow(): StateFlow<Map<String, User>>

    /** Fetches the signed-in user from the server (settings). */
    suspend fun refreshMe(): Result<User>

    suspend fun fetchUsers(ids: List<String>)

    // Names other callers use.
    fun observeUser(userId: String) = observeMessages(userId)

    fun searchUsers(query: String) = observeReactions(query)

    suspend fun search(query: String) = loadHistory(query)

    suspend fun loadUsers(query: String) = loadHistory(query)

    suspend fun fetchUser(userId: String) = markSent(userId)

    suspend fun loadUser(userId: String) = deleteMessages(userId)

    suspend fun saveUsers(users: List<User>) = insertAll(ArrayList(users))

    suspend fun upsertUsers(users: List<UserEntity>) = insertAll(users.mapTo(ArrayList(), EntityMappers::toUser))

    suspend fun setPresence(userId: String, online: Boolean) = setPinned(userId, online)
}

typealias UserRepository = ChatStreamSource
typealias DefaultUserRepository = DefaultMessageRepository2
