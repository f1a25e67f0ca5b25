package app.settings;

/**
 * Auto-check switch content.
 */
public final class AutoCheckSwitchContent implements h9.p_2 {
    public final AppUpdateViewModel viewModel;
    public final E0.q0_2 state;

    public AutoCheckSwitchContent(AppUpdateViewModel viewModel, E0.q0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();
        int skip = i & 3;
        if (skip == 2 && composer2.t()) {
            composer2.x();
        } else {
            // The switch's checked value always comes from state, never from the callback.
            boolean autoCheck = ((AppUpdateUiState) state.getValue()).autoCheck;
            composer2.K(1987389236);
            AppUpdateViewModel viewModel = this.viewModel;
            boolean inputsChanged = composer2.l(viewModel);
            Object rememberedValue = composer2.g();
            // The setAutoCheck reference is rebuilt only when viewModel changes or nothing is
            // remembered. The strings name that method and its JVM descriptor, which takes a
            // boolean and returns void.
            if (inputsChanged || rememberedValue == E0.k_2.a_2.a) {
                rememberedValue = new SetAutoCheckReference(1, viewModel, AppUpdateViewModel.class, "setAutoCheck", "setAutoCheck(Z)V", 0);
                composer2.D(rememberedValue);
            }
            h9.l_2 callback = (h9.l_2) rememberedValue;
            composer2.C();

            // The group opened by K was already closed by C() above, so the switch is emitted
            // outside it.
            androidx.compose.material3.a_2.a(autoCheck, callback, null, false, null, composer2, 0, 124);
        }
        return T8.E_2.a;
    }
}
