/*
 * Writes a fixed value, chosen by kind, into one captured MutableState: true, false, null or a
 * fixed label text. Two kinds first touch the shared category labels, and kind 3 uses a helper
 * from the media viewer to write its value.
 */
package app.calls2;

import app.chat.ui.MediaViewerKt;
import app.solronix.ui2.CategoryLabels;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CurrencyResetAction implements Function0 {
    public final int $kind;
    public final MutableState $success$delegate;

    public CurrencyResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$success$delegate = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$success$delegate;
        // Kind 0 writes true. Kinds 1, 2 and 4 write false. Kind 3 writes its value through the
        // media viewer helper with false.
        switch (this.$kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                MediaViewerKt.setFlag(state, false);
                return UnitValue.INSTANCE;
            // Kind 4 writes the same false as kinds 1 and 2, but only after the category labels
            // class has been loaded.
            case 4: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            // Kind 5 clears the state to null after loading the labels class.
            case 5: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                state.setValue(null);
                return UnitValue.INSTANCE;
            }
            // Any kind outside 0 to 5, for example 6, writes the label text. That state must hold
            // text, unlike the boolean kinds.
            default:
                state.setValue("GaGa Coins");
                return UnitValue.INSTANCE;
        }
    }
}
