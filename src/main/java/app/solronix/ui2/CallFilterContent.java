/*
 * Composable content for the cancel button of the shopping-item sheet. A remembered
 * ShowCallsAction in variant 0 hides the sheet, clears the editing item and calls cancelEditing on
 * the interactor. The button is disabled while the daily UI state is busy.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;

public final class CallFilterContent implements kotlin.jvm.functions.Function2 {

    public final ChatInteractor interactor;

    public final androidx.compose.runtime.MutableState<Boolean> sheetVisible;

    public final androidx.compose.runtime.MutableState<ShoppingItem> editingItem;

    public final androidx.compose.runtime.MutableState uiState;

    public CallFilterContent(ChatInteractor interactor, androidx.compose.runtime.MutableState sheetVisible, androidx.compose.runtime.MutableState editingItem, androidx.compose.runtime.MutableState uiState) {
        this.interactor = interactor;
        this.sheetVisible = sheetVisible;
        this.editingItem = editingItem;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Flags of 2 with skipping on reuse the previous output; any other value of the low two
        // bits rebuilds the button.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-650482579);
            ChatInteractor interactor = this.interactor;
            // changedInstance compares by identity, so a new interactor object forces a new click
            // action even if it is equal to the old one.
            boolean changed = composer.changedInstance(interactor);
            androidx.compose.runtime.MutableState<Boolean> sheetVisible = this.sheetVisible;
            Object cached = composer.rememberedValue();
            // Only the interactor is checked, so sheetVisible and editingItem are captured when
            // the action is built and kept until the interactor changes.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new ShowCallsAction(interactor, sheetVisible, this.editingItem, 0);
                composer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            composer.endReplaceGroup();
            // When busy is true the button is disabled, so cancelling is blocked for that time.
            // The label is ListScreenLambdas.cancelSheetButton.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, null, null, null, ListScreenLambdas.cancelSheetButton, composer, 805306368, 506);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
