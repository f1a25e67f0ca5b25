/*
 * Clears a flag in the given MutableState and then runs the wrapped action. Kind 0 clears it
 * through MediaViewerKt.setFlag, and every other kind goes through SelectionDispatcher.setFlag.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateActionRunner implements Function0 {

    public final int kind;

    public final Function0 action;

    public final MutableState state;

    public StateActionRunner(Function0 action, MutableState state, int kind) {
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
                // The flag is cleared before the action runs, so the action already sees it as
                // false.
                MediaViewerKt.setFlag(mutableState, false);
                action.invoke();
                return Unit.INSTANCE;
            default:
                SelectionDispatcher.setFlag(mutableState, false);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
