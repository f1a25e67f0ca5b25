package app.chat.ui;

import app.solronix.core.model.Message;

/**
 * Passes the captured message and colour to MessageContentKt.VoiceMessageBubble.
 */
public final class MessageBubbleContent implements kotlin.jvm.functions.Function2 {
    public final Message message;
    public final long contentColor;

    public MessageBubbleContent(Message message, long contentColor, int changed) {
        this.message = message;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedFlags).getClass();
        MessageContentKt.VoiceMessageBubble(this.message, this.contentColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
