package app.settings;

/**
 * Switch bound to the settings enabled flag, disabled while saving, loading or failed.
 */
public final class SwitchRowContent implements h9.p_2 {
    public final SettingsViewModel settingsViewModel;
    public final E0.q0_2 state;

    public SwitchRowContent(E0.q0_2 state, SettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.t()) {
            composer2.x();
        } else {
            int labelIndex = ClipboardLabels.labelKey;
            // state is read twice, and both reads must hold a SettingsUiState or the cast throws.
            SettingsUiState uiState = (SettingsUiState) state.getValue();
            boolean checked = uiState.settings.enabled;

            SettingsUiState uiState2 = (SettingsUiState) state.getValue();
            // The switch is enabled only when neither saving nor loading is set and errorMessage
            // is null. Any error message keeps it disabled until it is cleared.
            boolean busy = uiState2.saving || uiState2.loading;
            boolean error = uiState2.errorMessage != null;
            boolean isNotBusyOrError = !busy && !error;
            boolean isEnabled = isNotBusyOrError;

            composer2.K(-1385409930);
            SettingsViewModel viewModel = this.settingsViewModel;
            boolean changedInputs = composer2.l(viewModel);
            Object rememberedValue = composer2.g();

            // The listener is rebuilt only when viewModel changes or nothing is remembered yet, so
            // a stable view model keeps one listener instance.
            if (changedInputs || rememberedValue == E0.k_2.a_2.a) {
                rememberedValue = new io.ktor.client.plugins.auth.providers.a_2(viewModel, 2);
                composer2.D(rememberedValue);
            }
            h9.l_2 onCheckedChange = (h9.l_2) rememberedValue;
            composer2.C();

            androidx.compose.material3.a_2.a(checked, onCheckedChange, null, isEnabled, null, composer2, 0, 108);
        }
        return T8.E_2.a;
    }
}
