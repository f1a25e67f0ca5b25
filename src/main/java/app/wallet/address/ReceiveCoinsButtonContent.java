package app.wallet.address;

import A0.f0_2;

import app.chat.ui.ReceiveCoinsLambda;

import E0.k_2;
import E0.q0_2;

import q1.k0_2;

public final class ReceiveCoinsButtonContent implements h9.p_2 {

    public final String title;
    public final k0_2 scope;
    public final q0_2<String> sendLoadingState;
    public final WalletUi viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.t()) {
            composer.x();
        } else if (this.title.equals("Receive coins")) {
            composer.K(-1545580111);
            // Only scope and viewModel are checked; the loading state is captured when the lambda
            // is built and a different state object alone does not rebuild it.
            boolean changed = composer.l(this.scope) | composer.l(this.viewModel);
            q0_2<String> mutableState = this.sendLoadingState;
            Object cached = composer.g();
            if (changed || cached == k_2.a_2.a) {
                cached = new ReceiveCoinsLambda(this.scope, this.viewModel, mutableState, 7);
                composer.D(cached);
            }
            composer.C();
            f0_2.d((h9.a_2) cached, null, false, null, null, null, WalletScreenLambdas.copyAccountIdButton, composer, 805306368, 510);
        }
        return T8.E_2.a;
    }

    public ReceiveCoinsButtonContent(String str, k0_2 scopeHolder, WalletUi walletUi, q0_2<String> mutableState) {
        this.title = str;
        this.scope = scopeHolder;
        this.viewModel = walletUi;
        this.sendLoadingState = mutableState;
    }
}
