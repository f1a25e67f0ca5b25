/*
 * Acts as a two-step click handler. The first call builds a transfer draft from the trimmed
 * recipient and amount text, checks it and stores it for review. The next call opens that draft's
 * URI in an external wallet app.
 */
package app.wallet.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler

class OpenWalletAction(
    private val wallet: MutableState<WalletTransferDraft?>,
    private val recipient: MutableState<String>,
    private val amount: MutableState<String>,
    private val transferError: MutableState<String?>,
    private val onDeleted: () -> Unit,
    private val chain: String,
    private val uriHandler: UriHandler,
) : () -> Unit {
    override fun invoke() {
        val draft = wallet.value
        if (draft == null) {
            // Building the URI validates the draft before it is stored for review.
            runCatching {
                val d = WalletTransferDraft(
                    chain,
                    recipient.value.trim(),
                    amount.value.trim()
                )
                // The returned URI is discarded; this call only has to throw on bad input so an
                // invalid draft never reaches wallet.
                d.toUri()
                d
            }.onSuccess {
                wallet.value = it
                transferError.value = null
            }.onFailure {
                transferError.value = it.message ?: "Invalid transfer"
            }
        } else {
            // Any exception from openUri, such as no app handling the URI, counts as failure and
            // keeps the stored draft so the user can retry. Success calls onDeleted instead.
            val ok = runCatching { uriHandler.openUri(draft.toUri()) }.isSuccess
            if (ok) onDeleted() else transferError.value =
                "No compatible wallet opened. Use your wallet app directly; nothing was sent by Nimbra."
        }
    }
}
