/*
 * Adapts an upstream Flow for each collector it is collected into. Kind 0 wraps the downstream
 * collector in UserSearchMapCollector, and every other kind wraps it in LastNotifiedCollector; the
 * choice is fixed at construction.
 */
package app.friends;

import app.update.LastNotifiedCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KindSwitchedMappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;

    /**
     * The flow comes first and the kind second.
     */
    public KindSwitchedMappedFlow(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collected;
        // kind selects which collector wraps the downstream collector
        switch (this.kind) {
            case 0:
                collected = this.upstream.collect(new UserSearchMapCollector(flowCollector), continuation);
                // A completed upstream yields Unit. COROUTINE_SUSPENDED goes back to the caller as
                // is, which tells it the collection will resume later rather than having ended.
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
            // Any kind other than 0 lands here.
            default:
                collected = this.upstream.collect(new LastNotifiedCollector(flowCollector), continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collected;
        }
    }
}
