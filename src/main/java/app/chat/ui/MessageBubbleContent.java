package app.chat.ui;

import app.solronix.core.model.Message;
import E0.Composer;
import T8.Unit;
import h9.Function2;

/**
 * Passes the captured message and colour to MessageContentKt.VoiceMessageBubble.
 */
public final class MessageBubbleContent implements Function2 {
    public final Message message;
    public final long contentColor;

    public MessageBubbleContent(Message message, long contentColor, int changed) {
        this.message = message;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        MessageContentKt.VoiceMessageBubble(this.message, this.contentColor, composer, A0.a2_2.o(1));
        return Unit.INSTANCE;
    }
}
