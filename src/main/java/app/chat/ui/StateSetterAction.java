/*
 * Writes a fixed string into a state when invoked. Kind 0 and every other kind end in the same
 * write of value into state.
 */
package app.chat.ui;

import app.solronix.ui2.CategoryLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The constructor takes the string first, the state second and the kind last.
     */
    public StateSetterAction(String str, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.value;
        androidx.compose.runtime.MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(str);
                return Unit.INSTANCE;
            default:
                Object labels = CategoryLabels.labels;
                mutableState.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
