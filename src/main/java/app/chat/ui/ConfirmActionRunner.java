/*
 * Clears a boolean flag held in a MutableState and only then runs the wrapped action, so the flag
 * is already false when the action starts. kind selects how the flag is cleared: 0 uses
 * MediaViewerKt.setFlag, 1 uses SelectionDispatcher.setFlag, and every other value writes
 * Boolean.FALSE directly.
 */
package app.chat.ui;

import app.solronix.ui2.CategoryLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ConfirmActionRunner implements Function0 {

    public final int kind;

    public final Function0 action;

    public final MutableState state;

    /**
     * Argument order differs from field order: kind comes last.
     */
    public ConfirmActionRunner(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                MediaViewerKt.setFlag(mutableState, false);
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                SelectionDispatcher.setFlag(mutableState, false);
                action.invoke();
                return Unit.INSTANCE;
            // Unlike cases 0 and 1, this branch writes the state itself rather than going through
            // a helper.
            default:
                // Reading the field makes sure CategoryLabels is initialized.
                Object labels = CategoryLabels.INSTANCE;
                mutableState.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
