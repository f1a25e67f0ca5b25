/*
 * Keeps the resume point of a suspended refreshIfStale call on DefaultOutboxRepository; it saves
 * nothing beyond label and the resumed value.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMediaRepository", f = "MediaRepository.kt", l = 303, m = "reconcileOrphanedMedia")
public final class ReconcileOrphanedMediaContinuation extends ContinuationImpl {
    public int label;
    public final DefaultOutboxRepository result;
    public Object this$0;

    public ReconcileOrphanedMediaContinuation(DefaultOutboxRepository defaultOutboxRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultOutboxRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // Setting the sign bit of label marks a resume before refreshIfStale is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.result.refreshIfStale(this);
    }
}
