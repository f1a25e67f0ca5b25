package app.auth.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.flow.update

/** The auth/otp route: mails a sign-in code to [identifier], then takes the code or the pasted link. */
@Composable
fun OtpScreen(identifier: String, channel: String, onAuthenticated: () -> Any?, onBack: () -> Unit, viewModel: OtpViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val host = remember { SnackbarHostState() }
    var emailSent by rememberSaveable { mutableStateOf(false) }
    if (uiState.value.infoMessage != null) emailSent = true
    LaunchedEffect(identifier, channel) {
        // Email sends at once (once per view model); another channel only parks the address.
        if (channel == "email") {
            viewModel.email = identifier
            if (!viewModel.verifying) {
                viewModel.verifying = true
                viewModel.sendInitial()
            }
        } else viewModel.pendingEmail = identifier
    }
    LaunchedEffect(uiState.value.isAuthenticated) { if (uiState.value.isAuthenticated) onAuthenticated() }
    LaunchedEffect(uiState.value.errorMessage, uiState.value.infoMessage) { OtpRouteContinuation(uiState, host, viewModel)(this) }
    ProfileHeader(title = "", onBack = onBack, snackbarHostState = host) { padding ->
        otpContent(padding, emailSent, onBack, uiState, identifier, viewModel)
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

/** The Verify button: submits the code the field holds. */
class VerifyHandler(private val receiver: OtpViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = receiver.verify(receiver.uiState.value.code)
}

/** The code field (ChangeHandler kind 0): stores the trimmed code and verifies a full pasted one. */
class OtpCodeChange(private val receiver: OtpViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        val code = value.trim()
        receiver.mutableUiState.update { it.copy(code = code, errorMessage = null) }
        if (code.length == 6 && code.all(Char::isDigit)) receiver.verify(code)
    }
}

/** Resend (ActionHandler kind 0): only once the cooldown is over. */
class OtpResend(private val receiver: OtpViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.uiState.value.resendCooldownSeconds <= 0) receiver.resend()
    }
}
