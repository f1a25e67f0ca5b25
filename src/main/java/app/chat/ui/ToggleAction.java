/*
 * Click handler with two outcomes fixed at construction: when enabled is true it sets a boolean
 * state to true, otherwise it runs the onClick callback.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final boolean enabled;
    public final Function0 onClick;
    public final MutableState state;

    public ToggleAction(boolean z, Function0 function0, MutableState mutableState) {
        this.enabled = z;
        this.onClick = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The two paths are exclusive; an enabled instance never calls onClick.
        if (this.enabled) {
            this.state.setValue(Boolean.TRUE);
        } else {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
