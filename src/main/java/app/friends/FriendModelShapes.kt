/*
 * Adapts the core Friend and FriendRequest models to the arguments DefaultFriendsRepository
 * passes: the factories take whole User objects and keep only what the models store, so Friend's
 * id is dropped, and sender and receiver wrap the stored user ids.
 */
package app.friends

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.FriendRequestStatus
import app.solronix.core.model.User

// Friend and FriendRequest in the shape DefaultFriendsRepository builds and reads them.
internal fun Friend(id: String, user: User, createdAt: Long) = Friend(user, createdAt)

/**
 * createdAt fills both timestamp slots, the slot after status is null, and the display names and
 * avatar URLs are copied from the two users.
 */
internal fun FriendRequest(id: String, sender: User, receiver: User, status: FriendRequestStatus, createdAt: Long) =
    FriendRequest(id, sender.id, receiver.id, status, null, createdAt, createdAt, sender.displayName, sender.avatarUrl, receiver.displayName, receiver.avatarUrl)

internal class RequestSide(val id: String)

/**
 * Each read builds a new RequestSide, so instances are never shared.
 */
internal val FriendRequest.sender get() = RequestSide(fromUserId)

internal val FriendRequest.receiver get() = RequestSide(toUserId)
