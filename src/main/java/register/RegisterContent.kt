package register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.solronix.ui.PrimaryButton

// The pieces RegisterScreen calls: its two effects and the form.

/** A finished sign-up hands over to the auth callback; the session change moves the app on. */
internal fun authenticatedEffect(onAuthenticated: () -> Any?, state: RegisterUiState) {
    if (state.isAuthenticated) onAuthenticated()
}

/** Shows a failed request's message once. */
internal suspend fun errorEffect(state: RegisterUiState, host: SnackbarHostState, viewModel: RegisterViewModel) {
    host.showSnackbar(state.errorMessage ?: return)
}

@Composable
internal fun registerContent(viewModel: RegisterViewModel, onBack: () -> Unit, state: RegisterUiState) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 24.dp, end = 24.dp, top = 72.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Create account", style = MaterialTheme.typography.headlineMedium)
        field("Name", state.displayName, state.displayNameError, state, viewModel::onDisplayNameChange)
        field("Email", state.identifier, state.identifierError, state, viewModel::onIdentifierChange)
        field("Password", state.password, state.passwordError, state, viewModel::onPasswordChange, true)
        field("Confirm password", state.confirmPassword, state.confirmPasswordError, state, viewModel::onConfirmPasswordChange, true)
        PrimaryButton("Sign up", viewModel::submit, Modifier.fillMaxWidth(), loading = state.isSubmitting)
        TextButton(onClick = onBack, enabled = !state.isSubmitting) { Text("I have an account") }
    }
}

@Composable
private fun field(label: String, value: String, error: String?, state: RegisterUiState, onChange: (String) -> Unit, secret: Boolean = false) =
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        enabled = !state.isSubmitting,
        modifier = Modifier.fillMaxWidth(),
    )
