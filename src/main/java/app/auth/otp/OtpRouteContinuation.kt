/*
 * A suspending callback that shows a pending message from the OTP state as a snackbar and then
 * clears it from the view model's state.
 */
package app.auth.otp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class OtpRouteContinuation(
    private val uiState: State<OtpUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val screenViewModel: OtpViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the pending error (or else info) message once, then clears both.
        val message = uiState.value.errorMessage ?: uiState.value.infoMessage ?: return
        // showSnackbar suspends until the snackbar goes away, so the messages are cleared only
        // afterwards. Both messages are cleared, even when only the error was shown.
        snackbarHostState.showSnackbar(message)
        screenViewModel.mutableUiState.update { current ->
            current.copy(
                errorMessage = null,
                infoMessage = null,
            )
        }
    }

}
