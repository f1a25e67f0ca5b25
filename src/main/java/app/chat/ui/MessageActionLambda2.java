/*
 * Re-runs AttachmentCard with the captured message, timestamp and action whenever the composer
 * invokes it. The changed mask is the stored caller mask with bit 0 forced on, passed through
 * updateChangedFlags; for example a stored 4 becomes 4 | 1 = 5 before that call.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionLambda2 implements Function2 {
    public final Message $message;
    public final long timestamp;
    public final Function0 $onAction;
    public final int $changed;

    public MessageActionLambda2(Message message, long j, Function0 onAction, int changed) {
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
