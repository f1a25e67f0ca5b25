/*
 * Draws a Material 3 Switch checked by the enabled flag of the SettingsUiState held in state, with
 * a remembered ReceiverFlagBindingA over the SettingsViewModel as its change callback. The switch
 * is interactive only when the state is neither saving nor loading and carries no error message.
 */
package app.settings;

/**
 * Switch bound to the settings enabled flag, disabled while saving, loading or failed.
 */
public final class SwitchRowContent implements kotlin.jvm.functions.Function2 {
    public final SettingsViewModel settingsViewModel;
    public final androidx.compose.runtime.MutableState state;

    public SwitchRowContent(androidx.compose.runtime.MutableState state, SettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            int labelIndex = ClipboardLabels.DEFAULT_INDEX;
            SettingsUiState uiState = (SettingsUiState) state.getValue();
            boolean checked = uiState.enabled;

            SettingsUiState uiState2 = (SettingsUiState) state.getValue();
            // Worked cases: isSaving false, isLoading false and errorMessage null give isEnabled
            // true; isLoading true alone, or any non-null errorMessage even with both flags false,
            // gives false.
            boolean busy = uiState2.isSaving || uiState2.isLoading;
            boolean error = uiState2.errorMessage != null;
            boolean isNotBusyOrError = !busy && !error;
            boolean isEnabled = isNotBusyOrError;

            composer2.startReplaceGroup(-1385409930);
            SettingsViewModel viewModel = this.settingsViewModel;
            boolean changedInputs = composer2.changedInstance(viewModel);
            Object rememberedValue = composer2.rememberedValue();

            // The binding is rebuilt only on first composition or when the view model instance
            // changes, so recompositions pass the same callback object to Switch.
            if (changedInputs || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ReceiverFlagBindingA(viewModel);
                composer2.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) rememberedValue;
            composer2.endReplaceGroup();

            androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, null, null, isEnabled, null, null, composer2, 0, 108);
        }
        return kotlin.Unit.INSTANCE;
    }
}
