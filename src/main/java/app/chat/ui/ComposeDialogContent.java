/*
 * Composable content lambda for one of two dialog buttons, chosen by kind. Both branches skip when
 * Compose reports nothing changed. Both cache the button's onClick through rememberedValue and
 * updateRememberedValue inside a replaceable group, so the same Function0 instance is reused
 * across recompositions. Kind 0 captures a ShareViewModel and a dismiss callback. Any other kind
 * captures two MutableState values: one is toggled on click and one holds a DailyUiState.
 */
package app.chat.ui;

import app.chat.presentation.ShareViewModel;
import app.chat.presentation.ToggleStateLambda;
import app.crash.DispatchingAction;
import app.solronix.ui2.DailyScreenLambdas;
import app.solronix.ui2.ListScreenLambdas;
import app.solronix.ui2.DailyUiState;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogContent implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public ComposeDialogContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(256543093);
                    ShareViewModel viewModel = (ShareViewModel) this.first;
                    boolean viewModelChanged = composer.changed(viewModel);
                    Function0 onDismiss = (Function0) this.second;
                    // The cached action is rebuilt when either the view model or the dismiss
                    // callback changes, since DispatchingAction captures both. The bitwise | makes
                    // both changed calls run, and each one reads and updates its own slot in the
                    // composer.
                    boolean changed = viewModelChanged | composer.changedInstance(onDismiss);
                    Object remembered = composer.rememberedValue();
                    // Empty marks a slot that has never been written, as on the first composition.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DispatchingAction(3, viewModel, onDismiss);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceableGroup();
                    // In this branch the button is always enabled, and its label comes from
                    // ListScreenLambdas.cancelDialogButton.
                    androidx.compose.material3.ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, ListScreenLambdas.cancelDialogButton, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(-650460019);
                    Object remembered = composer.rememberedValue();
                    // There is no changed check here, so the ToggleStateLambda built on first
                    // composition keeps the MutableState it captured then.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ToggleStateLambda((MutableState) this.first, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceableGroup();
                    // enabled is the negation of busy, read from the DailyUiState in second.
                    // Reading getValue here subscribes this lambda, so a change to busy recomposes
                    // it and flips the button's enabled state.
                    androidx.compose.material3.ButtonKt.Button(onClick, null, !((DailyUiState) ((androidx.compose.runtime.MutableState) this.second).getValue()).busy, null, null, null, null, null, null, DailyScreenLambdas.buttonContent, composer, 805306374, 506);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
