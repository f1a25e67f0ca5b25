/*
 * Writes a boolean, chosen by kind, into one captured MutableState. Kind 3 raises it through the
 * home screen helper, and the fallback first loads the clipboard labels class.
 */
package app.calls2;

import app.chat.ui2.HomeScreen;
import app.settings.ClipboardLabels;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleResetAction implements Function0 {
    public final int $kind;
    public final MutableState $attachMenuExpanded$delegate;

    public ToggleResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$attachMenuExpanded$delegate = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$attachMenuExpanded$delegate;
        // Kinds 0, 1 and 2 each write false directly, and kind 4 writes true.
        switch (this.$kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Kind 3 sets the flag to true through HomeScreen instead of a direct write.
            case 3:
                HomeScreen.setFlagState(state, true);
                return UnitValue.INSTANCE;
            case 4:
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Kinds above 4 and negative kinds write false after reading the clipboard index.
            default: {
                // reading the field makes sure its class is initialized
                int index = ClipboardLabels.DEFAULT_INDEX;
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
