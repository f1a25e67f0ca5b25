/*
 * Calls showMessageMedia with the captured message, content color and both click callbacks. The
 * flags passed on come from the changed value saved at construction with its lowest bit set, not
 * from the flags given to invoke.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionsContent implements Function2 {
    public final Message message;
    public final Function0 onClick;
    public final int changed;
    public final Function0 onLongClick;
    public final long contentColor;

    public MessageActionsContent(Message message, long contentColor, Function0 onClick, Function0 onLongClick, int changed) {
        this.message = message;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        MessageContentKt.showMessageMedia(this.message, this.contentColor, this.onClick, this.onLongClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
