/*
 * No-argument action with two behaviours chosen by kind. Kind 0 sets targetState to true only when
 * the Set in sourceState has at least one element. Any other kind clears the flag in sourceState
 * through HomeScreen.setFlagState and writes the string ARCHIVED into targetState.
 */
package app.chat.ui;

import app.chat.ui2.HomeScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;
import androidx.compose.runtime.MutableState;

public final class SelectionActionRunner implements Function0 {

    public final int kind;

    public final MutableState sourceState;

    public final MutableState targetState;

    public SelectionActionRunner(MutableState sourceState, MutableState targetState, int kind) {
        this.kind = kind;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With an empty set nothing is written, so targetState keeps what it held before,
                // including a true.
                if (!((Set) this.sourceState.getValue()).isEmpty()) {
                    this.targetState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                HomeScreen.setFlagState(this.sourceState, false);
                this.targetState.setValue("ARCHIVED");
                return Unit.INSTANCE;
        }
    }
}
