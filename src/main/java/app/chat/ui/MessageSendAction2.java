/*
 * Draws a message footer through MessageContentKt.MessageFooter with the message, ownership flag,
 * time value, click callback and modifier fixed at construction. The incoming flags only pass a
 * null check, and the flags handed on come from updateChangedFlags applied to a fixed constant.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MessageSendAction2 implements kotlin.jvm.functions.Function2 {
    public final Message message;
    public final boolean isMine;
    /**
     * A long passed straight through as MessageFooter's third argument.
     */
    public final long timestamp;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;

    public MessageSendAction2(Message message, boolean z, long j, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.message = message;
        this.isMine = z;
        this.timestamp = j;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Message message = this.message;
        long j = this.timestamp;
        kotlin.jvm.functions.Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        // The footer receives the five stored values plus the composer and the derived flags, with
        // no extra int parameters after them.
        MessageContentKt.MessageFooter(message, this.isMine, j, function0, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
