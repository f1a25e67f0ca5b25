/*
 * Renders the header for tracking a wallet, with privacy notes, a Track button, progress and error
 * feedback. Track only raises trackFlag, and nothing here adds a wallet. Busy and error states
 * come from the view-model state, and a separate caller-held message is shown too.
 */
package app.wallet.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.TrackWalletItem(trackFlag:MutableState<Boolean>, stateFlow:State<ExternalWalletUi>, onAction:ExternalWalletViewModel, errorMessage:MutableState<String?>){
    val typography=MaterialTheme.typography
    Text("Track your wallet",style=typography.headlineSmall)
    Text("Save a public address to view on-chain assets. This does not verify ownership or connect your Binance exchange account. No keys or spending permissions are requested.",style=typography.bodySmall)
    Text("Balance checks share the address with the selected network's public data provider. These assets remain separate from Nimbus Credits.",modifier=Modifier.padding(top=8.dp),style=typography.bodySmall)
    // The button is enabled only when the state has an owner and no operation is busy. A null
    // owner or a busy flag keeps it disabled.
    Button(onClick={trackFlag.value=true},enabled=stateFlow.value.owner!=null&&!stateFlow.value.busy,content={Text("Track")})
    if(stateFlow.value.busy)LinearProgressIndicator(Modifier.fillMaxWidth())
    // A view-model error is shown with a Retry button that calls the no-argument refresh(), not
    // the per-wallet refresh used on wallet cards.
    stateFlow.value.error?.let{Text(it,color=MaterialTheme.colorScheme.error);OutlinedButton({onAction.refresh()},content={Text("Retry")})}
    // This caller-held message is independent of the view-model error, so both can appear at once.
    errorMessage.value?.let{Text(it,color=MaterialTheme.colorScheme.error)}
}
