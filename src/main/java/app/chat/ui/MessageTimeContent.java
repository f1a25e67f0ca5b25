/*
 * Restart lambda that redraws one message bubble from the stored message, timestamp and click
 * handler through MessageContentKt.MessageBubble.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageTimeContent implements Function2 {

    public final Message message;

    public final long timestamp;

    public final Function0 onClick;

    /**
     * changed is dropped, so only the three values below survive until the restart.
     */
    public MessageTimeContent(Message message, long timestamp, Function0 onClick, int changed) {
        this.message = message;
        this.timestamp = timestamp;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags are derived from the constant 1, not from the incoming value.
        MessageContentKt.MessageBubble(this.message, this.timestamp, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
