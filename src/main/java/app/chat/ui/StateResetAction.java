/*
 * Changes a single stored state according to kind. Kinds 0, 3 and 4 and any value not listed clear
 * it to null, kind 1 passes it to MediaViewerKt.setFlag with true, and kind 2 flips a Boolean.
 */
package app.chat.ui;

import app.solronix.ui2.CategoryLabels;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its expected value type depends on kind: kind 2 needs a Boolean, while the clearing kinds
     * accept any nullable state.
     */
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                MediaViewerKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 2:
                // Unboxing throws NullPointerException if the state holds null, so kind 2 must
                // only be used with a non-null Boolean state.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                // Loads CategoryLabels before clearing the state
                Object labels = CategoryLabels.labels;
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
