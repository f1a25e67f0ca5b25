/*
 * Hosts the send-coins flow under a header with a back action, collecting balanceFlow with
 * lifecycle awareness and passing that state, the view model and onSent to SendCoinsContent.
 */
package app.wallet.address

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

@Composable
fun SendCoinsScreen(onSent: () -> Unit, onBack: () -> Unit, viewModel: SendCoinsViewModel = hiltViewModel()) {
    val state = viewModel.balanceFlow.collectAsStateWithLifecycle()
    ProfileHeader(title = "Send coins", onBack = onBack) {
        SendCoinsContent(viewModel, state, onSent)
    }
}
