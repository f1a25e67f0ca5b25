/*
 * Keeps the state of a suspended enqueueMessage call on DefaultMessageRepository: an untyped
 * reference and the Message in hand.
 */
package app.friends;

import app.solronix.core.model.Message;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMessageRepository", f = "MessageRepository.kt", l = {932, 935, 936}, m = "dispatchOrQueue")
public final class DispatchOrQueueContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public Object this$0;
    public int label;
    public final DefaultMessageRepository result;

    public DispatchOrQueueContinuation(DefaultMessageRepository defaultMessageRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultMessageRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks a resume. The static enqueueMessage takes the repository
        // first and this object as its continuation, with this$0 holding the resumed value.
        this.label |= Integer.MIN_VALUE;
        return DefaultMessageRepository.enqueueMessage(this.result, null, this);
    }
}
