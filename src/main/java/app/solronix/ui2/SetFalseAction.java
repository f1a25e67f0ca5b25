package app.solronix.ui2;

import runtime2.UnitValue;

/**
 * Sets the state to false on every call.
 */
public final class SetFalseAction implements kotlin.jvm.functions.Function0 {

    public final androidx.compose.runtime.MutableState<Boolean> state;

    public SetFalseAction(androidx.compose.runtime.MutableState<Boolean> state) {
        this.state = state;
    }

    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
