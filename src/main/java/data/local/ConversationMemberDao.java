/*
 * Declares one-shot suspend lookups of users, Flows that follow one user, all users, or a
 * conversation's users, and suspend upsert and delete calls.
 */
package data.local;

import entity.UserEntity;
import java.util.ArrayList;

public interface ConversationMemberDao {
    Object deleteUser(String userId, kotlin.coroutines.Continuation userContinuation);

    Object findUsers(kotlin.coroutines.Continuation userFilter);

    Object findUsersInConversation(String str, kotlin.coroutines.Continuation userFilter);

    kotlinx.coroutines.flow.Flow observeConversationUsers(String conversationId);

    kotlinx.coroutines.flow.Flow observeUser(String userId);

    kotlinx.coroutines.flow.Flow observeUsers();

    Object upsertUser(UserEntity userEntity, kotlin.coroutines.Continuation userContinuation);

    /**
     * This takes a raw ArrayList and a ContinuationImpl, unlike the single-user methods.
     */
    Object upsertUsers(ArrayList users, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2);
}
