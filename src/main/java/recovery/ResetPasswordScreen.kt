/*
 * Builds the set-new-password screen around ResetPasswordViewModel. The view model's state flow
 * becomes a Compose State, field edits go to the view model's change handlers, and the main button
 * gets a ScreenAction built from the view model and the recovery email. One LaunchedEffect keyed
 * on isDone calls ResetPasswordDoneEffect with onDone. Another, keyed on errorMessage, shows
 * errors in the snackbar host given to ProfileHeader. The inputs and the back link are disabled
 * while a submit is running.
 */
package recovery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import app.crash.ScreenAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.Button
import app.solronix.ui.ProfileHeader
import components.TextButton
import app.solronix.ui.TextField
import session.RecoverySession
import app.ui.window.Dimens
import ui.screenInsets
@Composable
fun ResetPasswordRoute(
  onDone: () -> Unit,
  onCancel: () -> Unit,
  viewModel: ResetPasswordViewModel = hiltViewModel(),
) {
  // Collection only runs while the lifecycle is at least STARTED. The State object itself goes to
  // both effects, so they read the latest value when they run rather than a value captured at
  // launch.
  val state = viewModel.uiState.collectAsStateWithLifecycle()
  val uiState by state
  val snackbarHostState = remember { SnackbarHostState() }
  // Read once on first composition and kept across recompositions, so a later change to
  // RecoverySession.email does not reach this screen.
  val email = remember { RecoverySession.email.value }
  LaunchedEffect(uiState.isDone) {
    ResetPasswordDoneEffect(onDone, state)
  }
  // Restarts whenever errorMessage changes. Typing clears it to null, which cancels a snackbar
  // still showing and reruns the effect with nothing to show. The same message arriving again
  // without a clear in between leaves the key equal, so no new snackbar appears.
  LaunchedEffect(uiState.errorMessage) {
    ResetPasswordRouteEffect(state, snackbarHostState)
  }
  ProfileHeader(
    title = "Set a new password",
    onBack = onCancel,
    snackbarHostState = snackbarHostState,
  ) { padding ->
    Column(
      modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).screenInsets()
        .padding(horizontal = Dimens.spacingLg, vertical = Dimens.spacingMd),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(Modifier.height(Dimens.spacingMd))
      Text(
        text = "Choose a new password",
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall,
      )
      Spacer(Modifier.height(Dimens.spacingXs))
      Text(
        text = "Your reset link was verified. Enter a new password to finish.",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
      Spacer(Modifier.height(Dimens.spacingLg))
      // Disabled while isSubmitting, so the text cannot change during a request, which works from
      // the state snapshot taken at submit time.
      TextField(
        value = uiState.password,
        onValueChange = viewModel::onPasswordChange,
        label = "New password",
        visualTransformation = Icons.Filled.Lock,
        imeAction = ImeAction.Next,
        enabled = !uiState.isSubmitting,
      )
      Spacer(Modifier.height(Dimens.spacingMd))
      TextField(
        value = uiState.confirmation,
        onValueChange = viewModel::onConfirmationChange,
        label = "Confirm password",
        visualTransformation = Icons.Filled.Lock,
        imeAction = ImeAction.Done,
        enabled = !uiState.isSubmitting,
      )
      Spacer(Modifier.height(Dimens.spacingLg))
      Button(
        text = "Set new password",
        onClick = ScreenAction(
          index = 1,
          viewModel = viewModel,
          email = email
        ),
        isLoading = uiState.isSubmitting,
      )
      Spacer(Modifier.height(Dimens.spacingSm))
      TextButton(
        text = "Back to sign in",
        onClick = onCancel,
        enabled = !uiState.isSubmitting,
      )
      Spacer(Modifier.height(Dimens.spacingSm))
      Text(
        text = "Tip: if this link has expired, go back and request a new one from “Forgot password?”.",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall,
      )
    }
  }
}
