/*
 * Click callback that stores the wallet captured at construction into the shared selected-wallet
 * state. Calling it again writes the same wallet, and readers of that state see the selection on
 * their next read.
 */
package app.wallet.address;

import app.solronix.core.model.ExternalWallet;


public final class SelectWalletAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState<ExternalWallet> selectedWalletState;
    public final ExternalWallet wallet;

    @Override
    public final Object invoke() {
        this.selectedWalletState.setValue(this.wallet);
        return kotlin.Unit.INSTANCE;
    }

    public SelectWalletAction(ExternalWallet externalWallet, androidx.compose.runtime.MutableState<ExternalWallet> mutableState) {
        this.wallet = externalWallet;
        this.selectedWalletState = mutableState;
    }
}
