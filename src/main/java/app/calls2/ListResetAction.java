/*
 * Updates one captured MutableState by kind: it clears it to null, appends an empty entry to the
 * list it holds, or writes a boolean. Some boolean kinds first load a shared class.
 */
package app.calls2;

import app.solronix.ui2.CategoryLabels;
import app.settings.ClipboardLabels;
import java.util.List;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ListResetAction implements Function0 {
    public final int $kind;
    public final MutableState $messageIds;

    public ListResetAction(MutableState state, int kind) {
        this.$kind = kind;
        this.$messageIds = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$messageIds;
        // Kinds 0, 1 and 4 all write null.
        switch (this.$kind) {
            case 0:
                state.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                state.setValue(null);
                return UnitValue.INSTANCE;
            case 2:
                // This builds a new list rather than changing the old one, so the state sees a new
                // value; for example, [a, b] becomes [a, b, ""]. The current value must be a List,
                // and a null or non-list value throws.
                state.setValue(kotlin.collections.CollectionsKt.plus((java.util.Collection) (List) state.getValue(), ""));
                return UnitValue.INSTANCE;
            // Kind 3 writes false after loading the category labels class.
            case 3: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 4:
                state.setValue(null);
                return UnitValue.INSTANCE;
            // Kinds above 4 and negative kinds write true after reading the clipboard index.
            default: {
                // reading the field makes sure its class is initialized
                int index = ClipboardLabels.DEFAULT_INDEX;
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
