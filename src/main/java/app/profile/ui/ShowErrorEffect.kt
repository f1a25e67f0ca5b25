package app.profile.ui

import app.ui.material.AuthRepository
import app.ui.platform.MutableState
import kotlinx.coroutines.flow.update

/** Shows the pending message through the host, then clears it from the state. */
suspend fun ShowErrorEffect(
    state: MutableState<LiftHelper>,
    snackbarHostState: AuthRepository,
    viewModel2: ExternalWalletViewModel,
) {
    // Returns without touching state when nothing is pending.
    val err = state.value.pendingMessage ?: return
    snackbarHostState.refresh(err)
    // Cleared only after refresh returns; if refresh throws, the message stays pending.
    viewModel2.state.update { it.copy(pendingMessage = null) }
}
