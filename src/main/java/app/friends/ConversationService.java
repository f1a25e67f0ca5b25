/*
 * Declares conversation and group management: creating groups and circles, adding and removing
 * members, renaming, updating members and settings, and syncing. Each suspending method returns
 * Object and takes a caller-specific continuation last, except sync, which accepts any
 * SuspendLambda.
 */
package app.friends;

import app.solronix.core.model.CircleType;
import groups.AddMembersContinuation;
import groups.CreateGroupCoroutine;
import groups.DeleteGroupContinuation;
import groups.LeaveGroupContinuation;
import groups.RefreshGroupContinuation;
import groups.RemoveMemberContinuation;
import groups.UpdateGroupContinuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public interface ConversationService {
    Object addMembers(String conversationId, List memberIds, AddMembersContinuation continuation);

    /**
     * circleType takes a CircleType value, and memberIds is an untyped List.
     */
    Object createCircle(String conversationId, String name, List memberIds, CircleType circleType, UpdateGroupContinuation continuation);

    Object createGroup(String id, String name, String description, String avatarUrl, CircleType circleType, CreateGroupCoroutine continuation);

    /**
     * This is the only member that does not suspend; it returns a StateFlow whose element type is
     * not fixed here.
     */
    kotlinx.coroutines.flow.StateFlow observeSyncState();

    Object removeMember(String conversationId, String memberId, RemoveMemberContinuation continuation);

    Object renameConversation(String conversationId, RefreshGroupContinuation continuation);

    Object sync(SuspendLambda continuation);

    Object updateMembers(String conversationId, LeaveGroupContinuation continuation);

    Object updateSettings(String conversationId, DeleteGroupContinuation continuation);
}
