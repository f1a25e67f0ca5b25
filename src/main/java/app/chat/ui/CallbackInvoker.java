package app.chat.ui;

import app.solronix.ui2.Routes;
import app.solronix.ui2.TodayScreen;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * In variant 0 the callback receives a Long. In every other variant it receives a String id.
 */
public final class CallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final MutableState timestamp$delegate;

    public CallbackInvoker(Function1 callback2, MutableState timestamp$delegate2, int i) {
        this.variant = i;
        this.callback = callback2;
        this.timestamp$delegate = timestamp$delegate2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The timestamp is read when the action fires, not when it is built.
                this.callback.invoke(Long.valueOf(((Number) this.timestamp$delegate.getValue()).longValue()));
                return UnitValue.INSTANCE;
            default:
                // The flag is lowered before the callback runs, so the callback already sees it
                // false.
                TodayScreen.setFlag(this.timestamp$delegate, false);
                String id = Routes.dailyRecord(30, "note", null, null, null, null);
                this.callback.invoke(id);
                return UnitValue.INSTANCE;
        }
    }
}
