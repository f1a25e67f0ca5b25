package app.auth.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader
import kotlinx.coroutines.CoroutineScope
import providers.PrivacyAudienceSupplier

/** The auth/otp route's screen as OtpScreenRoute calls it, composer by hand (a null view model is the screen's Hilt one): OtpContent through OtpContentLambda. */
@Suppress("UNCHECKED_CAST")
fun OtpScreen(identifier: String, channel: String, onAuthenticated: PrivacyAudienceSupplier, onBack: () -> Any?, viewModel: OtpViewModel?, composer: Composer, changed: Int) =
    (@Composable { OtpContentLambda(identifier, channel, onAuthenticated, onBack, viewModel ?: hiltViewModel(), 0).invoke(currentComposer, changed) }
        as (Composer, Int) -> Unit)(composer, 0)

/** OtpRoute: mails a sign-in code to [identifier] (OtpRouteCollectLambda), then takes the code or the pasted link. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OtpContent(identifier: String, channel: String, onAuthenticated: PrivacyAudienceSupplier, onBack: () -> Any?, viewModel: OtpViewModel) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val host = remember { SnackbarHostState() }
    var emailSent by rememberSaveable { mutableStateOf(false) }
    if (uiState.value.infoMessage != null) emailSent = true
    // Email sends at once (once per view model); another channel only parks the address.
    LaunchedEffect(identifier, channel, block = OtpRouteCollectLambda(channel == "email", viewModel, identifier, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.value.isAuthenticated, block = OtpRouteSuspendLambda(onAuthenticated, uiState.let { it as MutableState<*> }, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.value.errorMessage, uiState.value.infoMessage) { OtpRouteContinuation(uiState, host, viewModel)(this) }
    val back = onBack as () -> Unit
    ProfileHeader(title = "", onBack = back, snackbarHostState = host) { padding ->
        otpContent(padding, emailSent, back, uiState, identifier, viewModel)
    }
}

/** Shown until the mail is sent. */
@Composable
fun OtpSendScreen(modifier: Modifier, onBack: () -> Unit) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Text("Sending your sign-in link\u2026")
        TextButton(onClick = onBack) { Text("Back") }
    }
}
