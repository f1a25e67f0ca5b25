/*
 * Re-invokes MessageContentKt.MessageText with the captured message, time, link preview and click
 * callback, so Compose can run that composable again on its own.
 */
package app.chat.ui;

import providers.LinkPreview;
import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleContent2 implements Function2 {
    public final Message message;
    public final LinkPreview preview;
    public final long time;
    public final Function1 onClick;
    public final int changedFlags;
    public MessageBubbleContent2(Message message, long time, LinkPreview preview, Function1 onClick, int changedFlags) {
        this.message = message; this.time = time; this.preview = preview; this.onClick = onClick; this.changedFlags = changedFlags;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before updateChangedFlags. For example, 2
        // becomes 3, and 3 stays 3.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LinkPreview preview = this.preview;
        Function1 onClick = this.onClick;
        MessageContentKt.MessageText(message, time, preview, onClick, composer, changed);
        return UnitValue.INSTANCE;
    }
}
