/*
 * Click handler that asks a condition lambda on every call. When it answers true, it either opens
 * a dialog by writing true into a shared Compose state or runs the action directly, depending on a
 * flag fixed at construction.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ConditionalFlagAction implements Function0 {

    public final Function0 condition;

    public final boolean showDialog;

    public final Function0 action;
    public final MutableState dialogState;

    public ConditionalFlagAction(Function0 condition, boolean showDialog, Function0 action, MutableState dialogState) {
        this.condition = condition;
        this.showDialog = showDialog;
        this.action = action;
        this.dialogState = dialogState;
    }

    public final Object invoke() {
        // A false condition does nothing, so neither the dialog nor the action fires.
        if (((Boolean) this.condition.invoke()).booleanValue()) {
            if (this.showDialog) {
                Object unused = CategoryLabels.marker;
                this.dialogState.setValue(Boolean.TRUE);
            } else {
                this.action.invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
