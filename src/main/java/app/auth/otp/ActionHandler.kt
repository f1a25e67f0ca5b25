/*
 * A no-argument callback that casts its untyped receiver to the view model its kind needs and runs
 * one UI action on it. A receiver of the wrong type makes the cast throw.
 */
package app.auth.otp

import androidx.lifecycle.viewModelScope
import app.calls.NotificationKind
import app.settings.BlockListViewModel
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0 resends the OTP email, kind 1 refreshes the block list, any other kind previews the call ringtone.
class ActionHandler(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val screenViewModel = receiver as OtpViewModel
                // A cooldown of zero or less allows a resend. While it is positive, the tap does
                // nothing.
                if (screenViewModel.mutableUiState.value.resendCooldownSeconds <= 0) {
                    // Marks the resend as running and clears any old error before the coroutine
                    // starts, so the screen updates at once.
                    screenViewModel.mutableUiState.update { state ->
                        state.copy(isResending = true, errorMessage = null)
                    }
                    screenViewModel.viewModelScope.launch { screenViewModel.resendCode() }
                }
            }
            1 -> (receiver as BlockListViewModel).refresh()
            else -> {
                val callSound = (receiver as SettingsViewModel).callSound
                val notificationKind = NotificationKind.INCOMING
                // Only start a preview when none is running.
                if (callSound.callJob == null) {
                    callSound.startPreview(notificationKind)
                    // Captures the generation after startPreview and passes that value to
                    // playPreview.
                    val generation = callSound.generation.get()
                    callSound.scope.launch { callSound.playPreview(generation, notificationKind) }
                }
            }
        }
    }
}
