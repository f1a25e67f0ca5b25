package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.solronix.core.model.ExternalWallet
import app.wallet.address.ExternalWalletViewModel

/** Remove in the remove-watched-address dialog (ExternalWalletActionButton): the address is removed and the dialog's [selected] cleared. */
class WalletActionLambda(
    private val viewModel: ExternalWalletViewModel,
    private val wallet: ExternalWallet,
    private val selected: MutableState<ExternalWallet?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeWallet(wallet)
        selected.value = null
    }
}
