/*
 * A click callback whose effect on one MutableState depends on kind. Kind 0 and any kind outside 0
 * to 4 flip a Boolean, 1 stores false, 2 and 3 store null, and 4 passes the state to
 * StateFlags.setFlag with true.
 */
package app.solronix.ui;

import androidx.compose.runtime.MutableState;

import app.solronix.common.StateFlags;

import app.solronix.ui2.CategoryLabels;

import app.settings.SettingsScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PasswordVisibilityToggle implements Function0 {
    /**
     * Fixed at construction, so each instance always performs the same action.
     */
    public final int kind;
    public final MutableState state;

    public PasswordVisibilityToggle(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        MutableState state = this.state;
        switch (kind) {
            case 0:
                // Flipping needs a non-null Boolean in the state: true becomes false and false
                // becomes true.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 1:
                state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Static read whose value is not used.
                Object labels = CategoryLabels.labels;
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                StateFlags.setFlag(state, true);
                return Unit.INSTANCE;
            default:
                int defaultMode = SettingsScreenKt.defaultMode;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
