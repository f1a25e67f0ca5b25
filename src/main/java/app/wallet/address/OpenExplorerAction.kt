/*
 * Opens a tracked wallet's block explorer page when used as a click handler, and writes a message
 * into a shared error state if the launch throws.
 */
package app.wallet.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.solronix.core.model.ExternalWallet

class OpenExplorerAction(private val wallet:ExternalWallet, private val uriOpener:UriHandler, private val errorState:MutableState<String?>):()->Unit{
    override fun invoke(){
        // The explorer base depends on the network string, and an unknown network gives null so
        // the click does nothing; for bitcoin the URI is the mempool base plus the raw address.
        val base=when(wallet.network){"ethereum"->"https://etherscan.io/address/"; "bsc"->"https://bscscan.com/address/"; "bitcoin"->"https://mempool.space/address/"; "ton"->"https://tonviewer.com/"; else->null}
        if(base!=null)runCatching{uriOpener.openUri(base+wallet.address)}.onFailure{errorState.value="Unable to open explorer"}
    }
}
