/*
 * Reloads the signed-in user's friends and friend requests from the REST API and publishes them
 * into the repository's mutable state holders. It fetches friendships, then the users behind them,
 * then the request rows and the users on both ends of each, joining them by id in memory. Results
 * are written only if the current user id is unchanged after all fetches, and the friend users are
 * then saved through the user repository.
 */
package app.friends

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.FriendRequestStatus
import app.load.state.AppError
import app.load.state.LoadState
import app.mapper.toUser
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal class RefreshFriendsContinuation(
    private val repository: DefaultFriendsRepository,
) {
    suspend operator fun invoke(): LoadState<Unit> {
        val userId = repository.currentUserId()
        if (userId.isBlank()) return LoadState.Failure(AppError.ValidationError("Not signed in"))
        return try {
            val friendships = repository.restApi.getFriendships(userId)
            // Deduplicated ids keep their first-seen order, and an empty list skips the users call
            // entirely.
            val friendIds = friendships.map { it.friendId }.distinct()
            val users = if (friendIds.isEmpty()) emptyList() else repository.restApi.getUsers(friendIds)
            val usersById = users.associateBy { it.id }
            // If a friend id appears in several friendships, associate keeps the last row's
            // createdAt; a missing createdAt becomes 0.
            val friendshipsById = friendships.associate { it.friendId to (it.createdAt ?: 0L) }
            // Friend ids with no returned user are dropped, so friends can be shorter than
            // friendIds.
            val friends = friendIds.mapNotNull { id ->
                usersById[id]?.let { dto ->
                    Friend(
                        user = dto.toUser(),
                        friendsSince = friendshipsById[id] ?: 0L,
                        isOnline = dto.status.equals("online", ignoreCase = true),
                    )
                }
            }

            val requestRows = repository.restApi.getFriendRequests(userId)
            val requestUserIds = requestRows
                .flatMap { listOf(it.fromUserId, it.toUserId) }
                .distinct()
            val requestUsers = if (requestUserIds.isEmpty()) {
                emptyList()
            } else {
                repository.restApi.getUsers(requestUserIds)
            }.associateBy { it.id }
            val requests = requestRows.map { row ->
                val from = requestUsers[row.fromUserId]
                val to = requestUsers[row.toUserId]
                // Names fall back from display name to username to email; a missing user leaves
                // both name and avatar null.
                FriendRequest(
                    id = row.id,
                    fromUserId = row.fromUserId,
                    toUserId = row.toUserId,
                    status = parseFriendRequestStatus(row.status),
                    message = row.message,
                    createdAt = row.createdAt ?: 0L,
                    updatedAt = row.updatedAt ?: 0L,
                    fromName = from?.displayName ?: from?.username ?: from?.email,
                    fromAvatar = from?.avatarUrl,
                    toName = to?.displayName ?: to?.username ?: to?.email,
                    toAvatar = to?.avatarUrl,
                )
            }
            // Drop the results if another account signed in meanwhile.
            if (userId != repository.currentUserId()) {
                return LoadState.Failure(AppError.ValidationError("Account changed"))
            }
            repository.friendsMutable.value = friends
            // Both request lists keep only pending rows, split by whether the current user is the
            // recipient or the sender.
            repository.incomingRequestsMutable.value = requests.filter {
                it.toUserId == userId && it.status == FriendRequestStatus.PENDING
            }
            repository.outgoingRequestsMutable.value = requests.filter {
                it.fromUserId == userId && it.status == FriendRequestStatus.PENDING
            }
            // Only friend users are saved here; users fetched for requests are not.
            repository.userRepository.saveUsers(users.map { it.toUser() })
            LoadState.Success(Unit)
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause; LoadState.Failure(ErrorMapper.map(cause))
        }
    }
}
