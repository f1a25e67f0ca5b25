package app.solronix.ui2;

import runtime2.UnitValue;

/**
 * Clears the search selection unless a load is in progress.
 */
public final class ResetSearchAction implements kotlin.jvm.functions.Function0 {

    public final ChatInteractor viewModel;

    public final androidx.compose.runtime.MutableState uiState;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState itemState;

    public ResetSearchAction(ChatInteractor viewModel, androidx.compose.runtime.MutableState uiState, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState itemState) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.flagState = flagState;
        this.itemState = itemState;
    }

    public final Object invoke() {
        // While loading, clicks are ignored; otherwise the flag is cleared and the item dropped
        // before the view model clears its search.
        if (!((DailyUiState) this.uiState.getValue()).loading) {
            this.flagState.setValue(Boolean.FALSE);
            this.itemState.setValue((Object) null);
            this.viewModel.clearSearch();
        }
        return UnitValue.INSTANCE;
    }
}
