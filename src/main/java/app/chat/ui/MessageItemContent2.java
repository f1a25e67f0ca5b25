/*
 * Replays a ContactCard call for one Message and a long timestamp when invoked with a Composer,
 * ignoring the incoming changed flags.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageItemContent2 implements Function2 {
    public final Message message;
    public final long timestamp;

    public MessageItemContent2(Message message, long j, int i) {
        this.message = message;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Message message = this.message;
        long j = this.timestamp;
        // The flags are a fixed value passed through updateChangedFlags, so each invocation hands
        // ContactCard the same flags.
        MessageContentKt.ContactCard(message, j, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
