/*
 * Re-invokes MessageContentKt.MessageMedia with the captured message, time, and copy and delete
 * callbacks, so Compose can run that composable again on its own.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionContent2 implements Function2 {
    public final Message message;
    public final long time;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final int changedFlags;
    public MessageActionContent2(Message message, long time, Function0 onCopy, Function0 onDelete, int changedFlags) {
        this.message = message; this.time = time; this.onCopy = onCopy; this.onDelete = onDelete; this.changedFlags = changedFlags;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts
        // them for this call. For example, 0 becomes 1 and 4 becomes 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 onCopy = this.onCopy;
        Function0 onDelete = this.onDelete;
        MessageContentKt.MessageMedia(message, time, onCopy, onDelete, composer, changed);
        return UnitValue.INSTANCE;
    }
}
