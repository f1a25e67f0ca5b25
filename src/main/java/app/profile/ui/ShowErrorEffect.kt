package app.profile.ui

import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState

/** Shows the pending message through the host, then clears it from the state. */
suspend fun ShowErrorEffect(
    state: MutableState<LiftHelper>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    viewModel2: ExternalWalletViewModel,
) {
    // Returns without touching state when nothing is pending.
    val err = state.value.pendingMessage ?: return
    snackbarHostState.showSnackbar(err)
    // Cleared only after refresh returns; if refresh throws, the message stays pending.
    viewModel2.state.update { it.copy(pendingMessage = null) }
}
