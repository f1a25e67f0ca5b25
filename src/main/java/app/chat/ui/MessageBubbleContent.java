/*
 * Renders the voice message bubble for the captured message and content color. VoiceMessageBubble
 * gets the changed value saved at construction with its lowest bit set, not the flags this lambda
 * is invoked with.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleContent implements Function2 {
    public final Message message;
    public final long contentColor;
    public final int changed;

    public MessageBubbleContent(Message message, long contentColor, int changed) {
        this.message = message;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        MessageContentKt.VoiceMessageBubble(this.message, this.contentColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
