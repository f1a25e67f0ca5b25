package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.wallet.address.WalletUi

/** Copy account ID in the wallet's Receive coins note (ReceiveCoinsButtonContent hands kind 7): the account ID goes on the clipboard and [status] says so. */
class ReceiveCoinsLambda(
    private val clipboard: ClipboardManager,
    private val wallet: WalletUi,
    private val status: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(AnnotatedString(wallet.user.accountId))
        status.value = "Account ID copied"
    }
}
