/*
 * Declares how friends are managed. Flows give the pending requests, all friends, and one friend
 * by id. Suspend-shaped actions answer a request, report, mute, remove, block, rename or fetch a
 * friend, and switch whether friends are visible. Each action takes a coroutine object last and
 * returns Object, which is the shape suspend calls have from Java.
 */
package app.friends;

import app.preferences.ConversationFlow;

import app.chat.ui2.DeleteConversationAction;
import app.chat.ui2.OnRestoreChatCoroutine;
import app.chat.ui2.OnTogglePinCoroutine;
import app.chat.ui2.OnToggleArchiveCoroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface FriendsRepository {

    Object respondToRequest(String requestId, boolean accept, OnToggleArchiveCoroutine continuation);

    ConversationFlow pendingRequestsFlow();

    ConversationFlow friendsFlow();

    ConversationFlow friendFlow(String friendId);

    Object reportFriend(String friendId, DeleteConversationAction continuation);

    Object setFriendMuted(String friendId, boolean muted, SuspendLambda continuation);

    Object removeFriend(String friendId, OnRestoreChatCoroutine continuation);

    Object blockFriend(String friendId, boolean block, OnTogglePinCoroutine continuation);

    Object setFriendsVisible(boolean visible, ContinuationImpl continuation);

    Object updateFriendNickname(String friendId, String nickname, SuspendLambda continuation);

    Object fetchFriend(String friendId, SuspendLambda continuation);
}
