/*
 * Continuation that records a receiver value and a block when started, reports an empty coroutine
 * context, and on resumption drops the stored block and keeps the resumed result in outcome.
 */
package runtime2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class BlockContinuation<T, R> extends AbstractBlock<T, R> implements kotlin.coroutines.Continuation<R> {

    public BlockScope scope;
    public UnitValue result;
    public kotlin.coroutines.Continuation<Object> continuation;
    public Object outcome;

    @Override
    public final void start(UnitValue value, SuspendContinuation block) {
        this.continuation = block;
        this.result = value;
        final CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final CoroutineContext getContext() {
        // No context elements are supplied, so nothing such as a dispatcher or job can be looked
        // up through this continuation.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation = null;
        this.outcome = result;
    }
}
