package app.solronix.ui2;

import app.chat.ui.ConfirmActionRunner;

public final class ButtonGatedContent implements h9.p_2 {

    public final h9.a_2<T8.E_2> onConfirm;

    public final E0.q0_2<Boolean> dialogVisible;

    public final E0.q0_2 uiState;

    public ButtonGatedContent(E0.q0_2 dialogVisible, E0.q0_2 uiState, h9.a_2 onConfirm) {
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            composer.K(602327035);
            h9.a_2<T8.E_2> onConfirm = this.onConfirm;
            // Only a change of onConfirm rebuilds the runner; dialogVisible is captured at first
            // build and is not part of the key.
            boolean changed = composer.J(onConfirm);
            Object cached = composer.g();
            if (changed || cached == E0.k_2.a_2.a) {
                E0.q0_2<Boolean> dialogVisible = this.dialogVisible;
                cached = new ConfirmActionRunner(onConfirm, dialogVisible, 2);
                composer.D(cached);
            }
            h9.a_2 onClick = (h9.a_2) cached;
            composer.C();
            // The button is enabled only while the state is not busy, and busy is read again on
            // every run.
            A0.f0_2.d(onClick, null, !((DailyUiState) this.uiState.getValue()).busy, null, null, null, ListScreenLambdas.confirmButton, composer, 805306368, 506);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
