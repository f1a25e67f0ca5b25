/*
 * Each call snapshots the four caller-held inputs, then takes one of three paths: it does nothing
 * while viewModel.state is loading, sets one combined error for bad input, or clears the error,
 * sets loading and launches CleanerRegistry in viewModelScope with the snapshot.
 */
package app.profile.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState

/** Validates the reset inputs, then starts the password reset in the background. */
class SubmitResetAction(
    private val viewModel: ExternalWalletViewModel,
    private val email: MutableState<String>,
    private val proof: MutableState<String>,
    private val password: MutableState<String>,
    private val confirmation: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val e = email.value
        val resetProof = proof.value
        val newPassword = password.value
        val newConfirmation = confirmation.value
        val state = viewModel.state
        if (state.value.isLoading) return
        // Any single failure gives the same message. For example, a matching "abcdefgh" pair of
        // exactly 8 characters passes the length check, yet a blank or whitespace-only proof still
        // rejects it.
        if (newPassword.length < 8 || newPassword != newConfirmation || (resetProof).isBlank()) {
            state.update { s ->
                s.copy(
                    error = "Paste the reset link (or code) from the email, " +
                        "and enter matching passwords of at least 8 characters.",
                )
            }
            return
        }
        state.update { it.copy(error = null, isLoading = true) }
        viewModel.viewModelScope.launch {
            CleanerRegistry(
                viewModel = viewModel,
                email = e,
                inputForResetEmailPassword = resetProof,
                password = newPassword,
            )
        }
    }
}
