/*
 * Composable content for the save button of the shopping-item sheet. It remembers a
 * SaveShoppingItemAction keyed on the item, interactor, list id, name and quantity states and
 * category. The button is enabled only when the UI is not busy and both name and quantity hold
 * non-blank text. Its label is a remembered composable lambda given the same UI state.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;

public final class ShoppingItemEditor implements kotlin.jvm.functions.Function2 {

    public final ShoppingItem item;

    public final ChatInteractor interactor;

    public final String listId;

    public final androidx.compose.runtime.MutableState<String> name;

    public final androidx.compose.runtime.MutableState<String> quantity;

    public final String category;

    public final androidx.compose.runtime.MutableState<Boolean> sheetVisible;

    public final androidx.compose.runtime.MutableState<ShoppingItem> editingItem;

    public final androidx.compose.runtime.MutableState uiState;

    public ShoppingItemEditor(ShoppingItem item, ChatInteractor interactor, String listId, androidx.compose.runtime.MutableState name, androidx.compose.runtime.MutableState quantity, String category, androidx.compose.runtime.MutableState sheetVisible, androidx.compose.runtime.MutableState editingItem, androidx.compose.runtime.MutableState uiState) {
        this.item = item;
        this.interactor = interactor;
        this.listId = listId;
        this.name = name;
        this.quantity = quantity;
        this.category = category;
        this.sheetVisible = sheetVisible;
        this.editingItem = editingItem;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Flags 2 with skipping allowed skip the whole button; any other low-bit value rebuilds
        // it.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-650494423);
            // Each input is checked in turn and the results are combined with the
            // non-short-circuit |. Every check therefore runs and the composer's slots are read in
            // the same order on each pass.
            boolean itemChanged = composer.changedInstance(this.item);
            ChatInteractor interactor = this.interactor;
            boolean changed = itemChanged | composer.changedInstance(interactor);
            String listId = this.listId;
            boolean changed2 = changed | composer.changed(listId);
            androidx.compose.runtime.State name = this.name;
            // The state objects are keys, not their text, so typing into name or quantity does not
            // rebuild the save action.
            boolean changed3 = changed2 | composer.changed(name);
            androidx.compose.runtime.State quantity = this.quantity;
            boolean changed4 = changed3 | composer.changed(quantity);
            String category = this.category;
            boolean changed5 = changed4 | composer.changed(category);
            Object cached = composer.rememberedValue();
            if (changed5 || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The interactor is cast to DailyLifeViewModel here; another ChatInteractor type
                // throws ClassCastException when the action is built.
                cached = new SaveShoppingItemAction(this.item, (DailyLifeViewModel) interactor, listId, category, this.sheetVisible, this.editingItem, this.name, this.quantity);
                composer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            composer.endReplaceGroup();
            androidx.compose.runtime.MutableState uiState = this.uiState;
            // Example: name "Milk" with quantity " " gives false, because whitespace counts as
            // blank. Name "Milk", quantity "2" and busy false gives true.
            boolean enabled = !((DailyUiState) uiState.getValue()).busy && !kotlin.text.StringsKt.isBlank((String) name.getValue()) && !kotlin.text.StringsKt.isBlank((String) quantity.getValue());
            // The label lambda is remembered under a fixed key, and SaveButtonLabel in variant 0
            // receives the UI state.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1140453278, true, new SaveButtonLabel(uiState, 0), composer, 54), composer, 805306368, 506);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
