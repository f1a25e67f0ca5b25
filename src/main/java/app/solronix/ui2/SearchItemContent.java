package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;
import functions.Function0;
import functions.Function2;
import material.Button;
import navigation.AppNavigator;
import app.ui.platform.Composer;
import app.ui.platform.MutableState;
import runtime2.UnitValue;

/**
 * Button content whose click action is rebuilt when any of its inputs change.
 */
public final class SearchItemContent implements Function2 {

    public final ShoppingItem item;

    public final ChatInteractor viewModel;

    public final AppNavigator navigator;

    public final MutableState<ShoppingItem> itemState;

    public final String text;
    public final MutableState uiState;

    public SearchItemContent(ShoppingItem item, ChatInteractor viewModel, String text, AppNavigator navigator, MutableState itemState, MutableState uiState) {
        this.item = item;
        this.viewModel = viewModel;
        this.text = text;
        this.navigator = navigator;
        this.itemState = itemState;
        this.uiState = uiState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2, for example 6 & 3, and composer.t() holds,
        // only composer.x() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(-650438010);
            // Plain | rather than || so every check runs, not just the ones before the first
            // change.
            boolean changed = composer.l(this.item) | composer.l(this.viewModel) | composer.J(this.text) | composer.l(this.navigator);
            Object rememberedValue = composer.g();
            // A new action is made on any reported change or when the value read back is
            // Composer.Companion.Empty; otherwise the earlier action is reused.
            if (changed || rememberedValue == Composer.Companion.Empty) {
                SearchItemAction searchItemAction = new SearchItemAction(this.item, this.viewModel, this.text, this.navigator, this.itemState);
                composer.D(searchItemAction);
                rememberedValue = searchItemAction;
            }
            composer.C();
            // The button is enabled only while the current DailyUiState is not loading.
            Button.d((Function0) rememberedValue, null, !((DailyUiState) this.uiState.getValue()).loading, null, null, null, ListScreenLambdas.removeButton, composer, 805306368, 506);
        }
        return UnitValue.INSTANCE;
    }
}
