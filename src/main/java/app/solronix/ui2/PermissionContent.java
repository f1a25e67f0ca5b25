/*
 * Composable content that shows a Material 3 button labelled by SafetyScreens.raiseSosButton. A
 * click runs a ReaderAction built around the safety view model and a shared flag state. The button
 * is disabled while the sending field of the UI state is true.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import safety.ReaderAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class PermissionContent implements Function2 {

    public final SafeViewModel viewModel;

    public final MutableState<Boolean> flagState;
    public final MutableState uiState;

    public PermissionContent(SafeViewModel viewModel, MutableState flagState, MutableState uiState) {
        this.viewModel = viewModel;
        this.flagState = flagState;
        this.uiState = uiState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group with a fixed key brackets the remembered click action so that its
            // slot is found again on recomposition.
            composer.startReplaceGroup(3449992);
            boolean changed = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the view model instance changes or nothing is stored
            // yet. A new flag state alone does not rebuild it, so the first flag state stays
            // captured.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ReaderAction(4, this.viewModel, this.flagState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.Button((kotlin.jvm.functions.Function0) rememberedValue, null, !((SafeUiState) this.uiState.getValue()).sending, null, null, null, null, null, null, SafetyScreens.raiseSosButton, composer, 805306368, 506);
        }
        return UnitValue.INSTANCE;
    }
}
