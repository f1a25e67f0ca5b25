/*
 * Closes a menu, dialog or similar flag, chosen by kind, and then runs a completion callback. Each
 * kind uses a different screen's setter on the same captured MutableState.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.solronix.friends.StateUtils;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DismissThenInvoke implements Function0 {
    public final int $kind;
    public final Function0 $onDone;
    public final MutableState $state;

    public DismissThenInvoke(Function0 onDone, MutableState state, int kind) {
        this.$kind = kind;
        this.$onDone = onDone;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch writes false before invoking onDone. The callback therefore sees the flag
        // already cleared, and if the callback throws, the flag stays cleared.
        switch (this.$kind) {
            case 0:
                CallHistoryKt.setMenuExpanded(this.$state, false);
                // Kind 0 closes the state through the call-history menu setter.
                this.$onDone.invoke();
                return UnitValue.INSTANCE;
            case 1:
                ChatComposablesKt.setDialogVisible(this.$state, false);
                this.$onDone.invoke();
                return UnitValue.INSTANCE;
            // Any kind other than 0 or 1 uses the friends setter.
            default:
                StateUtils.setFlag(this.$state, false);
                this.$onDone.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
