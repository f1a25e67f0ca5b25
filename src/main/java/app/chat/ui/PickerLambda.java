/*
 * Re-runs ViewOnceDialog with the captured message, initial string, dismiss action and pick
 * callback whenever the composer invokes it. Only the composer is forwarded from the call; the
 * changed mask comes from the stored mask with bit 0 forced on, run through updateChangedFlags.
 * Each call reuses the same five captured values, so the dialog re-renders with the arguments
 * fixed at construction.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerLambda implements Function2 {
    public final Message $v;
    public final String $initial;
    public final Function0 $onDismiss;
    public final Function1 $onPick;
    public final int $changed;

    public PickerLambda(Message message, String str, Function0 onDismiss, Function1 onPick, int changed) {
        this.$v = message;
        this.$initial = str;
        this.$onDismiss = onDismiss;
        this.$onPick = onPick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ViewOnceKt.ViewOnceDialog(this.$v, this.$initial, this.$onDismiss, this.$onPick, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
