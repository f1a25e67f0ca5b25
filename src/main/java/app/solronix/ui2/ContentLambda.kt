/*
 * Supplies the content for a Compose row slot, chosen by the integer kind. Kind 0 shows a
 * record-date label, and any other kind shows a refresh button that calls WalletViewModel.load.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.wallet.address.WalletViewModel

class ContentLambda(

    private val target: Any,
    private val kind: Int,

    ) {
    @Composable
    fun RowScope.Content() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val records = target as MutableState<String>

                // Reading records.value during composition makes this label recompose whenever the
                // state changes.
                val checkboxLabel = "Record date: ".plus(formatRecordDate(records.value))

                Text(text = checkboxLabel)
            }

            else -> {

                // The cast throws ClassCastException when target is not a WalletViewModel, so each
                // caller must pair the kind with the matching target type.
                val walletViewModel = target as WalletViewModel

                IconButton(onClick = walletViewModel::load) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
            }
        }
    }
}
