/*
 * Writes a fixed value, chosen by kind, into one captured MutableState: true through the menu
 * setter, the text "clear", null, the text "UNREAD", or true directly.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int $kind;
    public final MutableState $saving$delegate;

    public SetStateAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$saving$delegate = state;
    }

    @Override
    public final Object invoke() {
        // The state's type depends on kind. Kinds 1 and 3 store text, kind 2 null, and the rest
        // booleans.
        switch (this.$kind) {
            case 0:
                CallHistoryKt.setMenuExpanded(this.$saving$delegate, true);
                return UnitValue.INSTANCE;
            // Kind 1 stores the literal "clear", and kind 3 stores "UNREAD"; readers compare
            // against these exact strings.
            case 1:
                this.$saving$delegate.setValue("clear");
                return UnitValue.INSTANCE;
            case 2:
                this.$saving$delegate.setValue(null);
                return UnitValue.INSTANCE;
            case 3:
                this.$saving$delegate.setValue("UNREAD");
                return UnitValue.INSTANCE;
            // Any kind above 3 writes true directly, without the menu helper used by kind 0.
            default:
                this.$saving$delegate.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
