/*
 * Composable body of a text button labelled by ListScreenLambdas.cancelButton. A click runs a
 * ResetFlagsAction over the shared flag and item states, and the button is disabled while the
 * daily UI state is loading. It skips drawing again when nothing changed and the composer may
 * skip.
 */
package app.solronix.ui2;

import app.solronix.core.model.ShoppingItem;
import app.chat.presentation.ResetFlagsAction;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class UserListContent implements Function2 {

    public final MutableState<Boolean> flagState;
    public final MutableState<ShoppingItem> itemState;
    public final MutableState uiState;

    public UserListContent(MutableState flagState, MutableState itemState, MutableState uiState) {
        this.flagState = flagState;
        this.itemState = itemState;
        this.uiState = uiState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-650429244);
            Object rememberedValue = composer.rememberedValue();
            // Remembered with no keys, so the action is built once and keeps the first flag and
            // item states even if later instances differ.
            if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ResetFlagsAction(this.flagState, this.itemState, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The enabled state is read on every run, so the button follows loading without
            // rebuilding the action.
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, !((DailyUiState) this.uiState.getValue()).loading, null, null, null, null, null, null, ListScreenLambdas.cancelButton, composer, 805306374, 506);
        }
        return UnitValue.INSTANCE;
    }
}
