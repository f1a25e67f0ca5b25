/*
 * Keeps the state of a suspended processQueue call on DefaultOutboxRepository, including a Mutex
 * kept across its suspension points.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMediaRepository", f = "MediaRepository.kt", l = {549, 291, 292}, m = "processQueue")
public final class ProcessQueueContinuation extends ContinuationImpl {
    public Object L$0;
    public kotlinx.coroutines.sync.Mutex L$2;
    public int label;
    public final DefaultOutboxRepository result;
    public Object this$0;

    public ProcessQueueContinuation(DefaultOutboxRepository defaultOutboxRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultOutboxRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks a resume. processQueue gets this object back, and this$0
        // holds what the suspension completed with.
        this.label |= Integer.MIN_VALUE;
        return this.result.processQueue(this);
    }
}
