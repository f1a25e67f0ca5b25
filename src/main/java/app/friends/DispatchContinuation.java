/*
 * Keeps the state of a suspended sendSerialized call on DefaultMessageRepository, including the
 * Message being sent and a Mutex kept across its suspension points.
 */
package app.friends;

import app.solronix.core.model.Message;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMessageRepository", f = "MessageRepository.kt", l = {1075, 945, 947}, m = "dispatch")
public final class DispatchContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public Object this$0;
    public int label;
    public final DefaultMessageRepository result;

    public DispatchContinuation(DefaultMessageRepository defaultMessageRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultMessageRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // A set sign bit in label marks a resume. sendSerialized gets this object back, and this$0
        // carries the value the suspension produced.
        this.label |= Integer.MIN_VALUE;
        return this.result.sendSerialized(null, this);
    }
}
