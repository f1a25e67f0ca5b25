package app.profile.ui

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.verticalScroll
import app.solronix.ui.OutlinedTextField
import kotlinx.coroutines.flow.update

@androidx.compose.runtime.Composable
fun LoginScreenContent(
    viewModel: ExternalWalletViewModel,
    email: androidx.compose.runtime.MutableState<String>,
    uiState: androidx.compose.runtime.State<LiftHelper>,
    proof: androidx.compose.runtime.MutableState<String>,
    password: androidx.compose.runtime.MutableState<String>,
    confirmation: androidx.compose.runtime.MutableState<String>,
) {
    // Scrolls vertically so every field stays reachable when the column is taller than the screen.
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        // Every input is disabled while loading, so the values can't change while a request is
        // running.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            label = "Email",
            maxLines = 6,
            enabled = !uiState.value.isLoading,
        )
        // Validation runs before the loading check, so a bad email still shows its error during a
        // request.
        androidx.compose.material3.TextButton(
            onClick = {
                val e = email.value
                val viewModelState = viewModel.state
                val err = ExternalWalletViewModel.validateEmail(e)
                if (err != null) {
                    // Invalid emails only set the error and never start a request.
                    viewModelState.update { it.copy(error = err) }
                } else if (!viewModelState.value.isLoading) {
                    // Clearing the old error and setting loading before the launch disables the
                    // fields and this button at once, which stops double sends.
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

        uiState.value.error?.let { androidx.compose.material3.Text(text = it) }
        if (uiState.value.isLoading) androidx.compose.material3.Text("Please wait…")
    }
}
