package app.wallet.address;

import A0.f0_2;

import app.chat.presentation.WalletActionLambda;

import app.solronix.core.model.ExternalWallet;

import E0.k_2;
import E0.q0_2;

public final class ExternalWalletActionButton implements h9.p_2 {
    public final q0_2<ExternalWallet> selectedWalletState;
    public final ExternalWalletViewModel viewModel;
    public final ExternalWallet wallet;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(-2013500581);
            // The lambda is rebuilt only when viewModel or wallet changes or nothing is stored
            // yet; the selection state is captured at build time and is not checked.
            boolean changed = composer.l(this.viewModel) | composer.l(this.wallet);
            q0_2<ExternalWallet> mutableState = this.selectedWalletState;
            Object cached = composer.g();
            if (changed || cached == k_2.a_2.a) {
                cached = new WalletActionLambda(this.viewModel, this.wallet, mutableState);
                composer.D(cached);
            }
            composer.C();
            // The button label is the shared removeTextButton content.
            f0_2.d((h9.a_2) cached, null, false, null, null, null, WalletAddressComposables.removeTextButton, composer, 805306368, 510);
        }
        return T8.E_2.a;
    }

    public ExternalWalletActionButton(ExternalWalletViewModel externalWalletViewModel, ExternalWallet externalWallet, q0_2<ExternalWallet> mutableState) {
        this.viewModel = externalWalletViewModel;
        this.wallet = externalWallet;
        this.selectedWalletState = mutableState;
    }
}
