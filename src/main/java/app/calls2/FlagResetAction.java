/*
 * Writes a boolean or null, chosen by kind, into one captured MutableState. Some kinds first load
 * a shared class, and kind 2 goes through a chat scaffold helper instead of a direct write.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.chat.presentation.ChatScaffoldContent;
import app.solronix.ui2.CategoryLabels;
import config.SharedConfig;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int $kind;
    public final MutableState $showSend$delegate;

    public FlagResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$showSend$delegate = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$showSend$delegate;
        // Kinds 0, 3 and any value above 5 write false directly, and kind 5 writes true. The
        // remaining kinds either touch another class first or use a helper.
        switch (this.$kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Kind 1 clears to null after loading the shared chat config.
            case 1: {
                // reading the field makes sure its class is initialized
                SharedConfig config = ChatComposablesKt.CONFIG;
                state.setValue(null);
                return UnitValue.INSTANCE;
            }
            // Kind 2 sets the flag to true through the scaffold helper, which performs the write
            // itself.
            case 2:
                ChatScaffoldContent.assignFlag(state, true);
                return UnitValue.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Kind 4 writes true, like kind 5, but only after the category labels class has been
            // loaded.
            case 4: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 5:
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Negative kinds also land here and write false.
            default:
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
