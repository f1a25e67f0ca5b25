/*
 * Re-invokes MessageContentKt.CallCard with the captured message, time, ownership flag and call
 * callback, so Compose can run that composable again on its own.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageRowContent implements Function2 {
    public final Message message;
    public final long time;
    public final boolean isMine;
    public final Function1 onCallClick;
    public final int changedFlags;
    public MessageRowContent(Message message, long time, boolean isMine, Function1 onCallClick, int changedFlags) {
        this.message = message; this.time = time; this.isMine = isMine; this.onCallClick = onCallClick; this.changedFlags = changedFlags;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before updateChangedFlags. For example, 8
        // becomes 9.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean isMine = this.isMine;
        Function1 onCallClick = this.onCallClick;
        MessageContentKt.CallCard(message, time, isMine, onCallClick, composer, changed);
        return UnitValue.INSTANCE;
    }
}
