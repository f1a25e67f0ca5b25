/*
 * Implements RequestSource by running each call on the IO dispatcher and handing the work to
 * helpers that take this repository, such as BlockUserCoroutine. sessionState holds the current
 * BlockEntry list and starts empty. The helpers reach the REST API, the user repository and the
 * signed-in id through the internal members.
 */
package app.friends

import dispatch.Dispatchers
import app.solronix.core.model.BlockEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.solronix.core.network.rest.SupabaseRestApi

class ApiRepository(internal val restApi: SupabaseRestApi,
                             private val authRepository: AuthRepository,
                             internal val userRepository: UserRepository,
                             private val dispatchers: Dispatchers) : RequestSource {
    internal val sessionState = MutableStateFlow(emptyList<BlockEntry>())
    override suspend fun loadCurrentUser() = withContext(dispatchers.io()) { refreshBlocks() }
    override suspend fun sendFriendRequest(userId: String) =
        withContext(dispatchers.io()) { BlockUserCoroutine(this@ApiRepository, userId).run() }

    /** The signed-in user's id (blank when signed out), under the names the block bodies use. */
    internal fun accessToken() = currentUserId(this)

    internal fun loadTr() = accessToken()

    companion object {
        // Reads the auth state's current value once rather than observing it, and orEmpty turns a
        // missing state or id into an empty string.
        private fun currentUserId(repository: ApiRepository): String {
            return repository.authRepository.observeState().value?.userId.orEmpty()
        }
    }

    override suspend fun loadFriendRequests(status: String) = withContext(dispatchers.io()) { unblockAction(status) }
    override suspend fun loadFriends() = withContext(dispatchers.io()) { resolveUsers() }
}
