package app.friends

import app.load.state.LoadState
import app.solronix.core.model.Conversation
import kotlinx.coroutines.flow.Flow

/** The conversation repository, under the name its callers use (FriendsRepository.java is its compiled shape). */
interface FriendsRepository {
    /** Every cached conversation, archived ones included. */
    fun pendingRequestsFlow(): Flow<List<Conversation>>

    /** The conversations not archived. */
    fun friendsFlow(): Flow<List<Conversation>>

    /** One conversation, null while it is not cached. */
    fun friendFlow(friendId: String): Flow<Conversation?>

    /** Refreshes the conversation list from the server; [force] asks for a full listing. */
    suspend fun setFriendsVisible(force: Boolean): LoadState<Unit>

    /** Pins or unpins a conversation. */
    suspend fun blockFriend(friendId: String, block: Boolean)

    /** Mutes or unmutes a conversation. */
    suspend fun setFriendMuted(friendId: String, muted: Boolean)

    /** Archives or unarchives a conversation. */
    suspend fun respondToRequest(requestId: String, accept: Boolean)

    /** Restores a hidden conversation. */
    suspend fun removeFriend(friendId: String)

    /** Hides a conversation for this user. */
    suspend fun reportFriend(friendId: String)

    /** Marks a conversation read. */
    suspend fun fetchFriend(friendId: String)

    /** The direct conversation of two users, created when missing; gives its id. */
    suspend fun updateFriendNickname(friendId: String, nickname: String): LoadState<String>
}
