/*
 * Declares the friend data source: send a request by identifier, and load requests by direction,
 * friends, or the current user.
 */
package app.friends;

import app.chat.presentation.BlockUserAction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface RequestSource {

    Object sendFriendRequest(String identifier, BlockUserAction contactFields);

    Object loadFriendRequests(String direction, SuspendLambda continuation);

    Object loadFriends(SuspendLambda continuation);

    Object loadCurrentUser(SuspendLambda continuation);
}
