package app.wallet.address;

import app.solronix.core.model.ExternalWallet;

import E0.q0_2;

public final class SelectWalletAction implements h9.a_2 {
    public final q0_2<ExternalWallet> selectedWalletState;
    public final ExternalWallet wallet;

    @Override
    public final Object invoke() {
        // Sets the selection to the captured wallet; calling again writes the same value.
        this.selectedWalletState.setValue(this.wallet);
        return T8.E_2.a;
    }

    public SelectWalletAction(ExternalWallet externalWallet, q0_2<ExternalWallet> mutableState) {
        this.wallet = externalWallet;
        this.selectedWalletState = mutableState;
    }
}
