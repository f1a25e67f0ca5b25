/*
 * Composable body of a text button labelled by ListScreenLambdas.removeButton. It remembers a
 * SearchItemAction built from the current item, view model, text and navigator, and disables the
 * button while the daily UI state is loading. Drawing is skipped when no argument changed and the
 * composer may skip.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class SearchItemContent implements Function2 {

    public final ShoppingItem item;

    public final ChatInteractor viewModel;

    public final androidx.navigation.NavController navigator;

    public final MutableState<ShoppingItem> itemState;

    public final String text;
    public final MutableState uiState;

    public SearchItemContent(ShoppingItem item, ChatInteractor viewModel, String text, androidx.navigation.NavController navigator, androidx.compose.runtime.MutableState itemState, androidx.compose.runtime.MutableState uiState) {
        this.item = item;
        this.viewModel = viewModel;
        this.text = text;
        this.navigator = navigator;
        this.itemState = itemState;
        this.uiState = uiState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-650438010);
            // The non-short-circuit or makes every comparison run, so Compose stores all four
            // current values each time. The item and UI states are not keys, and the action holds
            // only the item state object.
            boolean changed = composer.changedInstance(this.item) | composer.changedInstance(this.viewModel) | composer.changed(this.text) | composer.changedInstance(this.navigator);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // A fresh action is stored when any key changed or the slot is still empty, so a
                // click submits the latest item and text.
                SearchItemAction searchItemAction = new SearchItemAction(this.item, this.viewModel, this.text, this.navigator, this.itemState);
                composer.updateRememberedValue(searchItemAction);
                rememberedValue = searchItemAction;
            }
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, !((DailyUiState) this.uiState.getValue()).loading, null, null, null, null, null, null, ListScreenLambdas.removeButton, composer, 805306368, 506);
        }
        return UnitValue.INSTANCE;
    }
}
