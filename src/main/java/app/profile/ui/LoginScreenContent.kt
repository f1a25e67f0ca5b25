package app.profile.ui

import app.ui.material.TextButton
import app.ui.material.Text
import app.ui.core.Alignments
import app.ui.core.Modifier
import androidx.lifecycle.viewModelScope
import app.ui.components.OutlinedTextField
import app.media.loader.CoroutineLauncher
import app.ui.platform.Composable
import app.ui.platform.ComposeUtils
import app.ui.platform.MutableState
import app.ui.platform.State
import app.ui.layout.Arrangement
import app.ui.layout.Column
import kotlinx.coroutines.flow.update

@Composable
fun LoginScreenContent(
    viewModel: ExternalWalletViewModel,
    email: MutableState<String>,
    uiState: State<LiftHelper>,
    proof: MutableState<String>,
    password: MutableState<String>,
    confirmation: MutableState<String>,
) {
    // Scrolls vertically so every field stays reachable when the column is taller than the screen.
    Column(
        modifier = ComposeUtils.verticalScroll(Modifier, ComposeUtils.rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignments.Start,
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
        TextButton(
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
                    CoroutineLauncher.launch(viewModel.viewModelScope) {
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
