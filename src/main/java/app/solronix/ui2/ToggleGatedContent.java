/*
 * Composable content for a cancel text button. When clicked it runs a ShowFlagAction in variant 4
 * on the captured flag, and it stays disabled while the daily UI state is busy.
 */
package app.solronix.ui2;

import app.solronix.common.ShowFlagAction;

public final class ToggleGatedContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.runtime.MutableState<Boolean> flag;

    public final androidx.compose.runtime.MutableState uiState;

    public ToggleGatedContent(androidx.compose.runtime.MutableState flag, androidx.compose.runtime.MutableState uiState) {
        this.flag = flag;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Example: flags 2 with skipping on keep the old button; flags 0 rebuild it.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(602330356);
            Object cached = composer.rememberedValue();
            // The action is created once, on first composition at this spot, with no keys. A
            // different flag passed in later is not picked up while this slot keeps its value.
            if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                androidx.compose.runtime.MutableState<Boolean> flag = this.flag;
                cached = new ShowFlagAction(flag, 4);
                composer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            composer.endReplaceGroup();
            // Enabled is re-read from uiState on every composition; the label is the shared
            // ListScreenLambdas.cancelButton.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, null, null, null, ListScreenLambdas.cancelButton, composer, 805306374, 506);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
