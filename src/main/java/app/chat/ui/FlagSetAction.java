/*
 * Sets the flag state to true when built with checked true; when built with false it does nothing,
 * so it never clears the flag.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagSetAction implements Function0 {
    public final boolean $checked;
    public final MutableState $flag$delegate;

    public FlagSetAction(MutableState mutableState, boolean z) {
        this.$checked = z;
        this.$flag$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.$checked) {
            this.$flag$delegate.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
