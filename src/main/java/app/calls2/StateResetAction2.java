/*
 * Writes a value, chosen by kind, into one captured MutableState: false through the menu setter,
 * the text "remove", null, true through the search setter, or true directly.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.TodayScreen;
import config.SharedConfig;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateResetAction2 implements Function0 {
    public final int $kind;
    public final MutableState $state;

    public StateResetAction2(MutableState state, int kind) {
        this.$kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$state;
        // Kinds 2, 3 and any value above 5 all clear to null. Kinds 2 and 3 first load a shared
        // class.
        switch (this.$kind) {
            case 0:
                CallHistoryKt.setMenuExpanded(state, false);
                return UnitValue.INSTANCE;
            case 1:
                state.setValue("remove");
                return UnitValue.INSTANCE;
            // Kind 2 reads the shared chat config before clearing; kind 3 reads the category
            // labels.
            case 2: {
                // reading the field makes sure its class is initialized
                SharedConfig config = ChatComposablesKt.CONFIG;
                state.setValue(null);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // reading the field makes sure its class is initialized
                Object labels = CategoryLabels.DEFAULT;
                state.setValue(null);
                return UnitValue.INSTANCE;
            }
            // Kind 4 turns search on through the today screen's setter instead of a direct write.
            case 4:
                TodayScreen.setSearchActive(state, true);
                return UnitValue.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            // Negative kinds also fall here and clear the state.
            default:
                state.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
