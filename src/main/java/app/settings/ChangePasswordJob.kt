/*
 * Validates a password change for the settings view model, sends it through authRepository, and
 * reports the outcome as a message in stateFlow, with isSaving set around the request.
 */
package app.settings

import app.load.state.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Owns one background `changePassword` request initiated by
 * [SettingsViewModel.changePassword] and keeps its fields and methods
 * together.
 */
internal class ChangePasswordJob(
    private val viewModel: SettingsViewModel,
    private val newPassword: String,
    private val confirmPassword: String,
    private val currentPassword: String
) {
    suspend fun run(scope: CoroutineScope) {
        // A call made while a save is in progress returns without changing any state.
        if (viewModel.stateFlow.value.isSaving) return
        // A password shorter than 8 characters, or one that differs from its confirmation, is
        // rejected before any request.
        if (newPassword.length < 8 || newPassword != confirmPassword) {
            viewModel.stateFlow.update {
                it.copy(message = "Enter matching passwords of at least 8 characters.")
            }
            return
        }
        viewModel.stateFlow.update { it.copy(isSaving = true, message = null) }
        val result = viewModel.authRepository.changePassword(currentPassword, newPassword)
        var message = "Password updated"
        if (result is LoadState.Failure) {
            message = result.error.message ?: "Password change failed"
        }
        viewModel.stateFlow.update {
            it.copy(isSaving = false, message = message)
        }
    }
}
