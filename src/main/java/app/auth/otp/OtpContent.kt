/*
 * Draws the one-time-code screen. Before the email is sent it shows OtpSendScreen; afterwards it
 * shows a scrolling column with a code field, a Verify button and a resend button. Every control
 * reads the same OtpUiState through uiState. Each callback is a handler object bound to the view
 * model and remembered per view model, so recomposition reuses the same instances. Edits to the
 * field go through ChangeHandler kind 0, Verify goes through OtpClickActions kind 0, and resend
 * goes through ActionHandler kind 0.
 */
package app.auth.otp

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.solronix.ui.PrimaryButton
import app.solronix.ui.SecondaryButton
import app.ui.window.Dimens
import app.auth.otp.OtpClickActions as VerifyHandler

/**
 * Takes a State holder rather than a plain value, so each read of uiState.value here is tracked by
 * Compose and redraws the screen when the view model publishes new state.
 */
@Composable
fun otpContent(
    padding: PaddingValues,
    emailSent: Boolean,
    onBack: () -> Unit,
    uiState: State<OtpUiState>,
    email: String,
    viewModel: OtpViewModel
) {
    // When emailSent is false, only the send screen and its back action are shown.
    if (!emailSent) {
        OtpSendScreen(Modifier.fillMaxSize().padding(padding), onBack)
    } else {

        // imePadding comes before verticalScroll so the scroll area shrinks above the keyboard.
        // The padding after verticalScroll is applied inside the scrolled content, so it scrolls
        // with the content.
        Column(
            modifier = (Modifier
                        .fillMaxSize()
                        .padding(padding).imePadding()).verticalScroll(androidx.compose.foundation.rememberScrollState()).padding(horizontal = Dimens.top, vertical = Dimens.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(Dimens.top))
            Icon(
                imageVector = Icons.Filled.MarkEmailUnread,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.size(Dimens.small))
            Text("Check your email", style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.size(Dimens.medium))
            Text(
                text = "We sent a sign-in link to $email. Open the email and tap the link, " +
                        "or paste the link (or code) below.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(Modifier.size(Dimens.large))

            // Any error message turns the field to its error look. Typing clears the error,
            // because ChangeHandler kind 0 sets errorMessage to null. The keyboard uses Text
            // rather than Number because a pasted link is accepted as well as a code.
            uiState.value.let { state ->
                TextField(
                    value = state.code,
                    onValueChange = remember(viewModel) { ChangeHandler(viewModel, 0) },
                    modifier = Modifier.fillMaxWidth(),
                    label = OtpScreenComposables.otpScreenStyle as @Composable () -> Unit,
                    isError = state.errorMessage != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium,
                )
            }

            Spacer(Modifier.size(Dimens.top))
            // Verify is enabled once the field holds non-blank text. Its spinner shows while
            // verifying or sending, and its label reads "Sending link…" while isSending is true.
            PrimaryButton(
                if (uiState.value.isSending) "Sending link\u2026" else "Verify",
                remember(viewModel) { VerifyHandler(viewModel, 0) },
                enabled = uiState.value.code.isNotBlank(),
                loading = uiState.value.isVerifying || uiState.value.isSending,
            )

            Spacer(Modifier.size(Dimens.medium))
            // The label counts down the cooldown; for example, 30 shows "Resend in 30s". The
            // button is enabled only at exactly zero with no resend running, while ActionHandler
            // itself accepts any value at or below zero.
            SecondaryButton(
                if (uiState.value.resendCooldownSeconds > 0) {
                    "Resend in ${uiState.value.resendCooldownSeconds}s"
                } else {
                    "Resend email"
                },
                remember(viewModel) { ActionHandler(viewModel, 0) },
                enabled = uiState.value.resendCooldownSeconds == 0 && !uiState.value.isResending,
            )
        }
    }
}
