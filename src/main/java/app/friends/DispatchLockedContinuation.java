/*
 * Keeps the state of a suspended trySendMessage call on DefaultMessageRepository: an untyped
 * reference, the Message and a MessageRow.
 */
package app.friends;

import app.solronix.core.model.Message;
import app.solronix.core.network.dto.MessageRow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMessageRepository", f = "MessageRepository.kt", l = {951, 971, 989, 990}, m = "dispatchLocked")
public final class DispatchLockedContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public MessageRow L$2;
    public Object this$0;
    public int label;
    // Repository whose trySendMessage is re-entered.
    public final DefaultMessageRepository result;

    public DispatchLockedContinuation(DefaultMessageRepository defaultMessageRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultMessageRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // Marking label with the sign bit tells trySendMessage that this is a resume; this$0 holds
        // what the suspension completed with.
        this.label |= Integer.MIN_VALUE;
        return this.result.trySendMessage(null, this);
    }
}
