/*
 * Draws the sign-in page from LoginViewModel's state flow. The fields, the submit button and the
 * recovery form write back through helper references. Two effects watch the state: one calls
 * onAuthenticated once sign-in succeeds, and one shows pendingMessage in a snackbar. Whether the
 * recovery dialog is open is local to the screen, and the dialog keeps its own field states. The
 * non-composable overload runs the composable in a given Composer and uses the Hilt view model
 * when none is passed.
 */
package app.auth.login

import app.profile.ui.ActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feature.qr.CallbackState
import app.profile.ui.FieldChangeReference
import app.profile.ui.InputChangeReference
import app.profile.ui.LoginScreenContent
import app.profile.ui.RecoverComposables
import app.profile.ui.ShowErrorEffect
import app.profile.ui.SubmitFunctionReference
import app.profile.ui.SubmitResetAction
import app.solronix.ui.PrimaryButton
import kotlinx.coroutines.flow.update

/** The sign-in route's form (ComposableRouteBuilder kind 0): no view model handed means the screen's own. */
internal fun LoginScreen(onAuthenticated: () -> Any?, onRegister: () -> Any?, onRequestOtp: (String, String) -> Any?, viewModel: LoginViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { if (viewModel != null) LoginScreen(onAuthenticated, onRegister, onRequestOtp, viewModel = viewModel) else LoginScreen(onAuthenticated, onRegister, onRequestOtp) }

/** The sign-in page: email and password, links to sign-up and to a one-time code; "Forgot password?" opens the recovery form. */
@Composable
fun LoginScreen(
    onAuthenticated: () -> Any?,
    onRegister: () -> Any?,
    onRequestOtp: (String, String) -> Any?,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // The State holder is kept as well as the delegated value, because ActionLambda is handed the
    // holder rather than a snapshot of the state.
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    val snackbarHostState = remember { SnackbarHostState() }
    // Whether the recovery dialog is open. It uses plain remember, so it is not saved when the
    // activity is recreated.
    val recovering = remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect reruns only when the flag changes; the run while it is
    // false does nothing, and onAuthenticated fires once when it turns true.
    LaunchedEffect(state.isAuthenticated) {
        if (state.isAuthenticated) onAuthenticated()
    }
    // Restarts for each new pendingMessage value; the same message set twice in a row does not
    // restart the effect.
    LaunchedEffect(state.pendingMessage) { ShowErrorEffect(CallbackState(state) {}, snackbarHostState, viewModel) }
    Box(modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Sign in", style = MaterialTheme.typography.headlineMedium)
            // Fields are disabled while a request runs, so the email and password sent by submit
            // cannot change under it.
            OutlinedTextField(
                value = state.identifier,
                onValueChange = FieldChangeReference(viewModel, 0),
                label = { Text("Email") },
                isError = state.identifierError != null,
                supportingText = state.identifierError?.let { { Text(it) } },
                singleLine = true,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.password,
                onValueChange = InputChangeReference(viewModel, 0),
                label = { Text("Password") },
                isError = state.passwordError != null,
                supportingText = state.passwordError?.let { { Text(it) } },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
            // The request-level error appears below the fields and is separate from the per-field
            // errors shown as supporting text.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // submit also returns at once while isLoading, so a second tap during a request does
            // nothing.
            PrimaryButton("Sign in", SubmitFunctionReference(viewModel), Modifier.fillMaxWidth(), loading = state.isLoading)
            TextButton(onClick = ActionLambda(0, onRequestOtp, stateHolder), enabled = !state.isLoading) {
                Text("Email me a sign-in code")
            }
            TextButton(onClick = { recovering.value = true }, enabled = !state.isLoading) { Text("Forgot password?") }
            TextButton(onClick = { onRegister() }, enabled = !state.isLoading) { Text("Create an account") }
        }
        // Drawn after the Column inside the Box, so the snackbar overlays the form at the bottom
        // centre.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
    // The dialog is seeded with the email typed on the page and closes by setting recovering back
    // to false.
    if (recovering.value) RecoverAccountDialog(viewModel, state.identifier, recovering)
}

/** The recovery form (LoginScreenContent): mail the reset link, then the link or code and a new password reset it (SubmitResetAction). */
@Composable
private fun RecoverAccountDialog(viewModel: LoginViewModel, identifier: String, open: MutableState<Boolean>) {
    // remember has no key, so the email is taken from identifier only when the dialog first opens;
    // later edits on the page do not reach it.
    val email = remember { mutableStateOf(identifier) }
    val proof = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirmation = remember { mutableStateOf("") }
    // The dialog collects the state itself so the reset button tracks isLoading while the dialog
    // is open.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // A tap outside the dialog, the back gesture and the close button all clear open; the dialog's
    // field states are dropped with it.
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = RecoverComposables.recoverTitle,
        text = { LoginScreenContent(viewModel, email, uiState, proof, password, confirmation) },
        confirmButton = {
            TextButton(SubmitResetAction(viewModel, email, proof, password, confirmation), enabled = !uiState.value.isLoading,
                content = RecoverComposables.resetPasswordButton)
        },
        dismissButton = { TextButton({ open.value = false }, content = RecoverComposables.closeButton) },
    )
}
