package app.solronix.ui2;

import app.solronix.common.ShowFlagAction;

public final class ToggleGatedContent implements h9.p_2 {

    public final E0.q0_2<Boolean> flag;

    public final E0.q0_2 uiState;

    public ToggleGatedContent(E0.q0_2 flag, E0.q0_2 uiState) {
        this.flag = flag;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            composer.K(602330356);
            Object cached = composer.g();
            // No key is checked, so the ShowFlagAction is built once and keeps the first flag
            // holder for all later runs.
            if (cached == E0.k_2.a_2.a) {
                E0.q0_2<Boolean> flag = this.flag;
                cached = new ShowFlagAction(flag, 4);
                composer.D(cached);
            }
            h9.a_2 onClick = (h9.a_2) cached;
            composer.C();
            // Enabled only while the current DailyUiState is not busy.
            A0.f0_2.d(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, ListScreenLambdas.cancelButton, composer, 805306374, 506);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
