/*
 * Builds the account recovery form as one scrolling column: an email field with a send button,
 * then fields for the reset proof, new password and confirmation, and last any error or a wait
 * notice. Field text lives in the caller's MutableState objects. The button writes error and
 * loading flags into viewModel.state, while the enabled flags and status lines read uiState. Every
 * field and the button are disabled while uiState reports loading.
 */
package app.profile.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.verticalScroll
import app.solronix.ui.OutlinedTextField
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun LoginScreenContent(
    viewModel: ExternalWalletViewModel,
    email: MutableState<String>,
    uiState: State<LiftHelper>,
    proof: MutableState<String>,
    password: MutableState<String>,
    confirmation: MutableState<String>,
) {
    Column(
        modifier = androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            label = "Email",
            maxLines = 6,
            enabled = !uiState.value.isLoading,
        )
        // Validation runs before the loading check, so an invalid address always replaces the
        // error. A valid address starts a send only if viewModel.state is not already loading,
        // which keeps repeated clicks from launching parallel sends.
        TextButton(
            onClick = {
                val e = email.value
                val viewModelState = viewModel.state
                val err = ExternalWalletViewModel.validateEmail(e)
                if (err != null) {
                    viewModelState.update { it.copy(error = err) }
                } else if (!viewModelState.value.isLoading) {
                    // The error is cleared and loading is set before the coroutine starts, so the
                    // old message goes away and the form disables at once.
                    viewModelState.update { it.copy(error = null, isLoading = true) }
                    viewModel.viewModelScope.launch {
                        sendRecoveryEmail(viewModel, e)
                    }
                }
            },
            enabled = !uiState.value.isLoading,
            content = RecoverComposables.sendRecoveryButton,
        )
        OutlinedTextField(
            value = proof.value,
            onValueChange = { proof.value = it },
            label = "Reset link or code (from the email)",
            enabled = !uiState.value.isLoading,
        )
        app.solronix.ui.TextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = "New password",
            enabled = !uiState.value.isLoading,
        )
        app.solronix.ui.TextField(
            value = confirmation.value,
            onValueChange = { confirmation.value = it },
            label = "Confirm password",
            enabled = !uiState.value.isLoading,
        )

        uiState.value.error?.let { Text(text = it) }
        if (uiState.value.isLoading) Text("Please wait…")
    }
}
