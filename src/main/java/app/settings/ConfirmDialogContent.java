/*
 * Builds a TextButton whose click handler is a remembered ChatActionThunk bound to the
 * SettingsViewModel and the text state, and whose enabled flag is the negation of
 * isDeletingAccount in the SettingsUiState held by uiState. The label is a composable lambda built
 * from an ActionLambda2 over the same uiState and remembered under a fixed key. Reading uiState
 * during composition makes the button enable or disable as soon as the deletion flag changes.
 */
package app.settings;

import app.chat.presentation.ChatActionThunk;
import app.chat.ui.ActionLambda2;

/**
 * Confirm button content for account deletion, disabled while a deletion is running.
 */
public final class ConfirmDialogContent implements kotlin.jvm.functions.Function2 {
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.MutableState<String> textState;
    public final androidx.compose.runtime.MutableState uiState;

    public ConfirmDialogContent(androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState uiState, SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.textState = textState;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();

        // Skips the body when the low two bits of changed equal 2 and the composer allows
        // skipping.
        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceGroup(1872259815);
            SettingsViewModel viewModel = this.viewModel;
            boolean inputsChanged = composer2.changedInstance(viewModel);

            Object rememberedValue = composer2.rememberedValue();

            // The thunk is rebuilt only on first composition or when the view model instance
            // differs; textState is captured at creation, so the handler keeps the textState it
            // was built with.
            if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ChatActionThunk(viewModel, textState, 5);
                composer2.updateRememberedValue(rememberedValue);
            }

            kotlin.jvm.functions.Function0 dismissHandler = (kotlin.jvm.functions.Function0) rememberedValue;
            composer2.endReplaceGroup();
            androidx.compose.runtime.State uiState = this.uiState;

            // Enabled is the negation of isDeletingAccount: true while idle, false while a
            // deletion runs, so the button cannot be pressed again during it.
            androidx.compose.material3.ButtonKt.TextButton(dismissHandler, null, !((SettingsUiState) uiState.getValue()).isDeletingAccount, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-948906106, true, app.chat.ui.ActionLambda2Kt.asContent(new ActionLambda2(2, uiState)), composer2, 54), composer2, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
