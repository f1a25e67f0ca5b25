/*
 * Holds the pieces RegisterScreen uses. authenticatedEffect forwards a finished sign-up to its
 * callback. errorEffect wraps the given state in a new mutable state and passes it, with the
 * snackbar host and view model, to registerRouteCoroutine. registerContent lays out four
 * single-line fields and two buttons over one RegisterUiState. Every field and the back link read
 * isSubmitting, so the form locks while a request runs. Only the last field gets a keyboard Done
 * action.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.solronix.ui.PrimaryButton

// The pieces RegisterScreen calls: its two effects and the form.

/** A finished sign-up hands over to the auth callback; the session change moves the app on. */
internal fun authenticatedEffect(onAuthenticated: () -> Any?, state: RegisterUiState) {
    // Fires on every call that sees isAuthenticated true; nothing here remembers an earlier call.
    if (state.isAuthenticated) onAuthenticated()
}

/** Shows a failed request's message once, then clears it (registerRouteCoroutine). */
internal suspend fun errorEffect(state: RegisterUiState, host: SnackbarHostState, viewModel: RegisterViewModel) =
    registerRouteCoroutine(mutableStateOf(state), host, viewModel)

@Composable
internal fun registerContent(viewModel: RegisterViewModel, onBack: () -> Unit, state: RegisterUiState) {
    // The column scrolls so all fields and buttons stay reachable when the keyboard or a short
    // screen leaves less height than they need.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 24.dp, end = 24.dp, top = 72.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Create account", style = MaterialTheme.typography.headlineMedium)
        // Each edit sets its field and drops its error (the field handlers); Sign up submits (SubmitRegistrationAction).
        field("Name", state.displayName, state.displayNameError, state, ProfileFieldHandler(viewModel, 0))
        field("Email", state.identifier, state.identifierError, state, ContactFieldHandler(viewModel, 0))
        // Both password fields pass secret = true, so PasswordVisualTransformation masks their
        // text.
        field("Password", state.password, state.passwordError, state, CredentialFieldHandler(viewModel, 0), true)
        // The keyboard's Done on the last field submits too (SubmitProfileAction).
        field("Confirm password", state.confirmPassword, state.confirmPasswordError, state, EmailFieldHandler(viewModel), true, SubmitProfileAction(viewModel))
        // loading mirrors isSubmitting on the button; the same flag disables the fields above and
        // the back link below.
        PrimaryButton("Sign up", SubmitRegistrationAction(viewModel), Modifier.fillMaxWidth(), loading = state.isSubmitting)
        // Disabled during a request, so the user can't leave the form mid-submit.
        TextButton(onClick = onBack, enabled = !state.isSubmitting) { Text("I have an account") }
    }
}

/**
 * A non-null error turns on the error styling and shows as supporting text; null shows neither. A
 * given onDone sets the IME action to Done and wires it; without one, the default action has no
 * handler. For example, the confirm field with error "Passwords differ" shows that text and
 * submits on Done.
 */
@Composable
private fun field(label: String, value: String, error: String?, state: RegisterUiState, onChange: (String) -> Unit, secret: Boolean = false, onDone: (() -> Unit)? = null) =
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (onDone != null) ImeAction.Done else ImeAction.Default),
        keyboardActions = KeyboardActions(onDone = onDone?.let { { it() } }),
        enabled = !state.isSubmitting,
        modifier = Modifier.fillMaxWidth(),
    )
