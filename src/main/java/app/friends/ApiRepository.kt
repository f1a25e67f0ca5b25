package app.friends

import dispatch.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.solronix.core.network.rest.SupabaseRestApi

/**
 * Each call moves to the io dispatcher, so callers can invoke it from any context.
 */
internal class ApiRepository(internal val restApi: SupabaseRestApi,
                             private val authRepository: AuthRepository,
                             private val userRepository: UserRepository,
                             private val dispatchers: Dispatchers) : RequestSource {
    private val itemsState = MutableStateFlow(emptyList<Any>())
    override suspend fun loadCurrentUser() = withContext(dispatchers.io()) { userRepository.loadCurrentUser() }
    override suspend fun sendFriendRequest(userId: String) =
        withContext(dispatchers.io()) { userRepository.sendFriendRequest(userId) }

    companion object {
        /**
         * Returns an empty string when there is no auth state or no user id.
         */
        private fun currentUserId(repository: ApiRepository): String {
            return repository.authRepository.observeState().value?.userId.orEmpty()
        }
    }

    override suspend fun loadFriendRequests(status: String) = withContext(dispatchers.io()) { userRepository.loadFriendRequests(status) }
    override suspend fun loadFriends() = withContext(dispatchers.io()) { userRepository.loadFriends() }
}
