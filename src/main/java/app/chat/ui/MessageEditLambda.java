/*
 * Re-runs PollResults with the captured message, timestamp, text and two-argument action on each
 * invocation by the composer. The incoming integer is only unboxed; the mask handed on is the
 * stored mask with bit 0 set, so a stored 0 goes to updateChangedFlags as 1.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class MessageEditLambda implements Function2 {
    public final Message $message;
    public final long timestamp;
    public final String $text;
    public final Function2 $onAction;
    public final int $changed;

    public MessageEditLambda(Message message, long j, String str, Function2 onAction, int changed) {
        this.$message = message;
        this.timestamp = j;
        this.$text = str;
        this.$onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        MessageContentKt.PollResults(this.$message, this.timestamp, this.$text, this.$onAction, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
