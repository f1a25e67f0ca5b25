/*
 * Shows the registration form inside ProfileHeader and reacts to the view model's state. The state
 * is collected lifecycle-aware, and two LaunchedEffects run authenticatedEffect and errorEffect
 * whenever isAuthenticated or errorMessage changes. One remembered SnackbarHostState is handed
 * both to the header and to the error effect, so anything the effect posts appears in that
 * header's snackbar host.
 */
package register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

@Composable
fun RegisterScreen(
    audienceSupplier: () -> Any?,
    onNavigateBack: () -> Unit,
    onNavigateToOtp: (String, String) -> Unit,
    viewModel: RegisterViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Host state shared by the scaffold and the error effect.
    val authRepository = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }

    // Runs on first composition and again each time the flag flips, not on every recomposition.
    LaunchedEffect(state.isAuthenticated) {
        authenticatedEffect(audienceSupplier, state)
    }
    // Keyed on the message text, so the same message set twice in a row does not relaunch the
    // effect.
    LaunchedEffect(state.errorMessage) {
        errorEffect(state, authRepository, viewModel)
    }

    ProfileHeader(
        title     = "",
        onBack    = onNavigateBack,
        snackbarHostState = authRepository
    ) {
        registerContent(viewModel, onNavigateBack, state)
    }
}
