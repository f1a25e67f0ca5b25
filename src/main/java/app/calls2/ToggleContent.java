/*
 * Shows a clear text button whose click runs CallActionRunner variant 0 with the call view model
 * and a boolean state.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final CallViewModel viewModel;
    public final MutableState<Boolean> state;

    public ToggleContent(CallViewModel callViewModel, MutableState<Boolean> mutableState) {
        this.viewModel = callViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the caller reports unchanged inputs and the composer allows skipping, keeping
        // the button already shown.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(106052501);
            CallViewModel callViewModel = this.viewModel;
            boolean changed = composer.changed(callViewModel);
            Object rememberedValue = composer.rememberedValue();
            // The click action is rebuilt only when a different view model arrives; a new state
            // object on its own keeps the old action.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new CallActionRunner(0, callViewModel, this.state);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, CallComposableSingletons.clearButton, composer, 805306368, 510);
        }
        return UnitValue.INSTANCE;
    }
}
