package app.friends

import app.load.state.LoadState
import app.solronix.core.model.User

/** The block repository, under the name its callers use (RequestSource.java is its compiled shape). */
interface RequestSource {
    /** Blocks [userId]. */
    suspend fun sendFriendRequest(userId: String): LoadState<Unit>

    /** Unblocks the user [status] names. */
    suspend fun loadFriendRequests(status: String): LoadState<Unit>

    /** The blocked users' profiles. */
    suspend fun loadFriends(): List<User>

    /** Reloads the signed-in user's blocks. */
    suspend fun loadCurrentUser(): LoadState<Unit>

    // Names other callers use.
    suspend fun blockFriend(userId: String) = sendFriendRequest(userId)

    suspend fun unblock(userId: String) = loadFriendRequests(userId)
}
