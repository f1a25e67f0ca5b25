/*
 * Declares the conversation store as Flow-returning observers plus suspend writes for conversation
 * state, members and batch upserts. Each suspend method takes a continuation or coroutine object
 * last and returns Object, the compiled shape of a Kotlin suspend function. The caller therefore
 * gets either the result or the coroutine suspension marker.
 */
package data.local;

import app.friends.CacheConversationContinuation;
import app.friends.OpenDirectConversationContinuation;
import app.friends.SetArchivedContinuation;
import app.friends.SetMutedContinuation;
import app.friends.SetPinnedContinuation;
import app.friends.SyncConversationsCoroutine;
import entity.ConversationEntity;
import java.util.ArrayList;
import java.util.List;

public interface ConversationDao2 {
    Object archiveConversation(String str, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    Object deleteConversation(String str, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    Object insertConversation(String str, String str2, String str3, long j8, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    /**
     * Observers return Flows that the implementation is expected to keep emitting as data changes.
     */
    kotlinx.coroutines.flow.Flow observeAll();

    kotlinx.coroutines.flow.Flow observeArchived();

    kotlinx.coroutines.flow.Flow observeConversation(String str);

    kotlinx.coroutines.flow.Flow observeConversations();

    kotlinx.coroutines.flow.Flow observeMembers(String str);

    Object setArchived(String str, boolean z7, SetMutedContinuation setMutedContinuation);

    Object setMuted(String str, boolean z7, SetArchivedContinuation setArchivedContinuation);

    Object setPinned(String str, boolean z7, SetPinnedContinuation setPinnedContinuation);

    Object setUnread(String str, String str2, OpenDirectConversationContinuation openDirectConversationContinuation);

    Object unarchiveConversation(String str, kotlin.coroutines.jvm.internal.SuspendLambda reflectionFactory);

    Object updateConversation(ConversationEntity conversationEntity, CacheConversationContinuation cacheConversationContinuation);

    /**
     * This takes a raw ArrayList, so the element type is not checked at compile time.
     */
    Object updateMembers(ArrayList arrayList, SyncConversationsCoroutine syncConversationsCoroutine);

    /**
     * This also takes a raw List, and a ContinuationImpl rather than a plain Continuation.
     */
    Object upsertConversations(List list, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
