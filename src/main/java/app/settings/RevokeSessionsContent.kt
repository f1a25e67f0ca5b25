/*
 * Builds the session-revocation screen from SettingsUiState: a password field, any error, and one
 * entry per session, with revoke buttons that send the typed password to
 * SettingsViewModel.revokeSession. Inputs are disabled while the state reports isBusy.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.solronix.ui.TextField

@Composable
fun RevokeSessionsContent(
    passwordState: MutableState<String>,
    sessionsState: State<SettingsUiState>,
    viewModel: SettingsViewModel,
) {
    // Scrolls vertically because the session list has no fixed length.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text =
                "Enter your password to revoke sessions. " +
                    "Revocation blocks subsequent Orbit data requests. " +
                    "Media already connected may continue until the device checks its session.",
        )
        TextField(
            value = passwordState.value,
            onValueChange = { passwordState.value = it },
            label = "Password",
            enabled = !sessionsState.value.isBusy,
        )
        sessionsState.value.errorMessage?.let { error ->
            Text(text = error)
        }
        for (session in sessionsState.value.sessions) {
            Text(
                text =
                    if (session.isCurrent) {
                        "This session"
                    } else {
                        // A missing device name shows as "Unknown device". Long names are cut to
                        // their first 160 characters, so a 200-character name shows only 160.
                        session.deviceName?.let { it.take(160) } ?: "Unknown device"
                    },
                style = MaterialTheme.typography.titleSmall,
            )
            // A null lastActive renders as "Unavailable".
            Text(
                text = "Last activity: ${session.lastActive ?: "Unavailable"}",
                style = MaterialTheme.typography.bodySmall,
            )
            // The current session never gets a revoke button. The click reads passwordState when
            // it fires, so the latest typed value is sent, even if it is empty.
            if (!session.isCurrent) {
                OutlinedButton(
                    onClick = { viewModel.revokeSession(session, passwordState.value) },
                    enabled = !sessionsState.value.isBusy,
                ) {
                    revokeButton()
                }
            }
        }
    }
}
