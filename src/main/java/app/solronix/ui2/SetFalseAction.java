/*
 * Click handler that writes false into the captured Compose Boolean state on every call and
 * returns Unit. Calling it again leaves the value false.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0 {

    public final MutableState<Boolean> state;

    public SetFalseAction(MutableState<Boolean> state) {
        this.state = state;
    }

    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
