/*
 * Draws a Material 3 Switch whose checked value is the autoCheck flag of the AppUpdateUiState held
 * in state. Its change callback is a SetAutoCheckReference to AppUpdateViewModel.setAutoCheck,
 * kept in composition memory and rebuilt only when the view model instance changes, so
 * recompositions reuse one object.
 */
package app.settings;

/**
 * Auto-check switch content.
 */
public final class AutoCheckSwitchContent implements kotlin.jvm.functions.Function2 {
    public final AppUpdateViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public AutoCheckSwitchContent(AppUpdateViewModel viewModel, androidx.compose.runtime.MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the body is
        // skipped; for example changed 6 gives 6 & 3 = 2 and may skip, while changed 3 gives 3 and
        // always runs the body.
        int skip = i & 3;
        if (skip == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Reading state during composition ties this content to it, so a new AppUpdateUiState
            // redraws the switch.
            boolean autoCheck = ((AppUpdateUiState) state.getValue()).autoCheck;
            composer2.startReplaceGroup(1987389236);
            AppUpdateViewModel viewModel = this.viewModel;
            boolean inputsChanged = composer2.changedInstance(viewModel);
            Object rememberedValue = composer2.rememberedValue();
            // The reference is created on first composition, when the remembered slot is Empty, or
            // when changedInstance sees a different view model, and is then stored for later
            // passes.
            if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new SetAutoCheckReference(1, viewModel, AppUpdateViewModel.class, "setAutoCheck", "setAutoCheck(Z)V", 0);
                composer2.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) rememberedValue;
            // The replace group is closed before Switch is emitted, so the remembered slot stays
            // inside its own group.
            composer2.endReplaceGroup();

            androidx.compose.material3.SwitchKt.Switch(autoCheck, callback, null, null, false, null, null, composer2, 0, 124);
        }
        return kotlin.Unit.INSTANCE;
    }
}
