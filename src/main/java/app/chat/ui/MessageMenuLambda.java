/*
 * Calls the same AttachmentCard composable with the same argument shape as MessageActionLambda2,
 * re-running it with the captured message, timestamp and action. The stored changed mask gets bit
 * 0 set before updateChangedFlags, so an odd mask such as 7 passes through unchanged as 7.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageMenuLambda implements Function2 {
    public final Message $message;
    public final long timestamp;
    public final Function0 $onAction;
    public final int $changed;

    public MessageMenuLambda(Message message, long j, Function0 onAction, int changed) {
        this.$message = message;
        this.timestamp = j;
        this.$onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        MessageContentKt.AttachmentCard(this.$message, this.timestamp, this.$onAction, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
