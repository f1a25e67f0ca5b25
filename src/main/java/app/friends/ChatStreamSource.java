/*
 * Declares per-chat message operations: two observable streams plus suspending delete, bulk
 * insert, history load, sent marking and pinning.
 */
package app.friends;

import app.di.PublishPresenceCoroutine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

public interface ChatStreamSource {
    /**
     * Both observers return flows that pick their downstream collector by kind, so the wrapping
     * applied depends on how each flow was built.
     */
    KindSwitchedFlow observeMessages(String chatId);

    KindSwitchedMappedFlow observeReactions(String chatId);

    Object deleteMessages(String chatId, SuspendLambda continuation);

    Object insertAll(ArrayList messages, ContinuationImpl continuation);

    Object loadHistory(String chatId, SuspendLambda continuation);

    Object markSent(String id, SuspendLambda continuation);

    Object setPinned(String id, boolean pinned, PublishPresenceCoroutine continuation);
}
