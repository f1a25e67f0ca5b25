/*
 * Re-invokes liveLocationContent with the message, timestamp and action callback captured at
 * construction. Unlike the wrappers that use a constant, it passes on flags supplied by its
 * creator.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageContentLambda implements Function2 {
    public final int bits;
    public final Message message;
    public final Function1 onAction;
    public final long timestamp;

    public MessageContentLambda(Message message, long j, Function1 function1, int i) {
        this.message = message;
        this.timestamp = j;
        this.onAction = function1;
        this.bits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the stored flags before updateChangedFlags, so bits 6 become 7
        // and 7 stays 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
        long j = this.timestamp;
        Function1 function1 = this.onAction;
        MessageContentKt.liveLocationContent(this.message, j, function1, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
