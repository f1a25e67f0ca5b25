package app.solronix.ui2;

import runtime2.UnitValue;

/**
 * Sets the state to true on every call.
 */
public final class SetTrueAction implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.runtime.MutableState<Boolean> state;

    public SetTrueAction(androidx.compose.runtime.MutableState<Boolean> state) {
        this.state = state;
    }

    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
