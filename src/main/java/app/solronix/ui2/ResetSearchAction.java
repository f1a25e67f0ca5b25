/*
 * Click handler that, unless the daily UI state is loading, turns the shared flag off, clears the
 * selected item and asks the view model to clear its search.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {

    public final ChatInteractor viewModel;

    public final MutableState uiState;
    public final MutableState flagState;
    public final MutableState itemState;

    public ResetSearchAction(ChatInteractor viewModel, MutableState uiState, MutableState flagState, MutableState itemState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.flagState = flagState;
        this.itemState = itemState;
    }

    public final Object invoke() {
        // While loading, nothing happens. The loading value is read at click time, not when the
        // action is built.
        if (!((DailyUiState) this.uiState.getValue()).loading) {
            this.flagState.setValue(Boolean.FALSE);
            this.itemState.setValue((Object) null);
            this.viewModel.clearSearch();
        }
        return UnitValue.INSTANCE;
    }
}
