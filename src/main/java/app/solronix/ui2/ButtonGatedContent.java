/*
 * Composable content for a confirm text button. It remembers a ConfirmActionRunner built from the
 * confirm callback and the dialog-visibility state. The button is enabled only while the shared
 * daily UI state is not busy.
 */
package app.solronix.ui2;

import app.chat.ui.ConfirmActionRunner;

public final class ButtonGatedContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public final androidx.compose.runtime.MutableState<Boolean> dialogVisible;

    public final androidx.compose.runtime.MutableState uiState;

    public ButtonGatedContent(androidx.compose.runtime.MutableState dialogVisible, androidx.compose.runtime.MutableState uiState, kotlin.jvm.functions.Function0 onConfirm) {
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // With flags 2 and skipping allowed it jumps to the group end; any other low-bit value,
        // such as 0 or 3, recomposes the button.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // The replace group brackets the remembered slot, so the cached runner is stored and
            // read under its own key.
            composer.startReplaceGroup(602327035);
            kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = this.onConfirm;
            boolean changed = composer.changed(onConfirm);
            Object cached = composer.rememberedValue();
            // The runner is rebuilt only when onConfirm differs or nothing is stored yet.
            // dialogVisible is not a key, so the state captured at build time stays in use until
            // onConfirm changes.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                androidx.compose.runtime.MutableState<Boolean> dialogVisible = this.dialogVisible;
                cached = new ConfirmActionRunner(onConfirm, dialogVisible, 2);
                composer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            composer.endReplaceGroup();
            // Busy is read on every composition, so the button disables as soon as busy turns
            // true. The label comes from ListScreenLambdas.confirmButton.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, null, null, null, ListScreenLambdas.confirmButton, composer, 805306368, 506);
            return kotlin.Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
