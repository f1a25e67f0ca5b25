/*
 * Declares a store that exposes failed, pending and sent items as StateFlows, with suspending
 * clear, delete by id, draft save, queue save and load-more operations.
 */
package app.friends;

import app.settings.DismissInboxCoroutine;
import app.settings.LoadMoreCoroutine;
import app.settings.MarkAllReadContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public interface MediaStore2 {
    Object clear(ContinuationImpl continuation);

    Object deleteAll(String id, SuspendLambda continuation);

    kotlinx.coroutines.flow.StateFlow observeFailed();

    kotlinx.coroutines.flow.StateFlow observePending();

    kotlinx.coroutines.flow.StateFlow observeSent();

    /**
     * saveDrafts takes an untyped List, while saveQueue and loadMore take only their continuation.
     */
    Object saveDrafts(List list, DismissInboxCoroutine continuation);

    Object saveQueue(MarkAllReadContinuation continuation);

    Object loadMore(LoadMoreCoroutine continuation);
}
