/*
 * A no-argument action whose variant picks a guarded state update: variant 0 clears the target
 * flag only while the source is false, variant 1 clears the target only while the daily state is
 * not busy, and any other variant flips search mode and empties the query when search turns off.
 */
package app.chat.ui;

import app.solronix.ui2.DailyUiState;
import app.solronix.ui2.TodayScreen;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagToggleAction implements Function0 {
    public final int variant;
    /**
     * Type depends on variant: Boolean, DailyUiState, or the search-active state read through
     * TodayScreen.
     */
    public final MutableState $state;
    public final MutableState $target;

    public FlagToggleAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.$state = mutableState;
        this.$target = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (!((Boolean) this.$state.getValue()).booleanValue()) {
                    this.$target.setValue(Boolean.FALSE);
                    break;
                }
                break;
            case 1:
                if (!((DailyUiState) this.$state.getValue()).busy) {
                    this.$target.setValue(null);
                    break;
                }
                break;
            default:
                MutableState mutableState = this.$state;
                // The check below reads the state after this write, so it sees the new value;
                // turning search off clears the text, turning it on keeps it.
                mutableState.setValue(!TodayScreen.isSearchActive(mutableState));
                if (!TodayScreen.isSearchActive(mutableState)) {
                    this.$target.setValue("");
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
