/*
 * Routes a single input value to one of three view models by kind. Kind 0 stores a password, kind
 * 1 normalizes a username and restarts its availability check, and any other kind starts an avatar
 * upload when a session token exists.
 */
package app.profile.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.UsernameCheckRunner
import app.settings.AvatarPickedJob
import app.settings.EditProfileViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Input callback bound to a view model; [kind] selects password, username or avatar handling.
 */
class InputChangeReference(
    val receiver: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val token = argument as String
                (receiver as ExternalWalletViewModel).stateFlow.update {
                    it.copy(password = token, passwordError = null, error = null)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val picked = argument as String
                val vm = receiver as OnboardingViewModel
                val trimmed = picked.trim().toString()
                // For example, " Foo Bar " trims to "Foo Bar" and then becomes "foobar"; only
                // spaces are removed, not other whitespace.
                val normalized = trimmed.lowercase().replace(" ", "")
                vm.mutableState.update {
                    // The availability result is reset to null, so it is unknown until the new
                    // check reports.
                    it.copy(username = normalized, usernameAvailable = null, error = null)
                }
                val job = vm.job
                if (job != null) {
                    // Cancels a check still running for an earlier value, so only the latest
                    // username is looked up.
                    job.cancel(null)
                }
                // Usernames shorter than three characters are not checked for availability
                if (normalized.length < 3) {
                    // Clears the checking flag because the earlier job was cancelled and no new
                    // one replaces it.
                    vm.mutableState.update { it.copy(isCheckingUsername = false, usernameAvailable = null) }
                } else {
                    // Saving the job lets the next edit cancel it.
                    vm.job = vm.viewModelScope.launch(block = UsernameCheckRunner(vm, normalized))
                }
            }
            else -> {
                val contentUri = argument as Uri
                val vm = receiver as EditProfileViewModel
                val token = vm.sessionStore.token()
                // Without a token, only an error message is set and no upload job starts.
                if (token == null) {
                    vm.mutableState.update { it.copy(errorMessage = "Your session has expired. Please sign in again.") }
                } else {
                    vm.viewModelScope.launch(block = AvatarPickedJob(vm, contentUri, token))
                }
            }
        }
    }
}
