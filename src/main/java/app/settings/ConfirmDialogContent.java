package app.settings;

import app.chat.presentation.ChatActionThunk;
import app.chat.ui.ActionLambda2;

/**
 * Confirm button content for account deletion, disabled while a deletion is running.
 */
public final class ConfirmDialogContent implements h9.p_2 {
    public final SettingsViewModel viewModel;
    public final E0.q0_2<String> textState;
    public final E0.q0_2 uiState;

    public ConfirmDialogContent(E0.q0_2 textState, E0.q0_2 uiState, SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        this.textState = textState;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.t()) {
            composer2.x();
        } else {
            composer2.K(1872259815);
            SettingsViewModel viewModel = this.viewModel;
            boolean inputsChanged = composer2.l(viewModel);

            Object rememberedValue = composer2.g();

            // The ChatActionThunk is rebuilt only when viewModel changes, and it keeps the
            // textState it captured at that moment.
            if (inputsChanged || rememberedValue == E0.k_2.a_2.a) {
                rememberedValue = new ChatActionThunk(viewModel, textState, 5);
                composer2.D(rememberedValue);
            }

            h9.a_2 dismissHandler = (h9.a_2) rememberedValue;
            composer2.C();
            E0.y1_2 uiState = this.uiState;

            // The button is enabled only while deleting is false, so it cannot be pressed again
            // during a running deletion. Its content is keyed -948906106 and reads the same
            // uiState holder.
            A0.f0_2.d(dismissHandler, null, !((SettingsUiState) uiState.getValue()).deleting, null, null, null,
                    M0.b_2.b(-948906106, new ActionLambda2(uiState, 2), composer2), composer2, 805306368, 506);
        }
        return T8.E_2.a;
    }
}
