/*
 * Draws the reaction summary for one message through MessageContentKt.ReactionSummary. Each time
 * Compose invokes it, the stored message, text and one-argument click callback are passed again.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MessageTextContent implements kotlin.jvm.functions.Function2 {
    public final Message message;
    public final String text;
    public final kotlin.jvm.functions.Function1 onClick;

    public MessageTextContent(Message message, String str, kotlin.jvm.functions.Function1 function1, int i) {
        this.message = message;
        this.text = str;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags come from a fixed constant rather than the caller's flags, and ReactionSummary
        // takes no further int parameters after them.
        MessageContentKt.ReactionSummary(this.message, this.text, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
