/*
 * Shows three password fields whose text lives in caller-owned MutableState holders, so the caller
 * reads the entered values when it submits. Each field writes its holder on every change, and all
 * are disabled while the state reports loading; an error message from the state appears beneath
 * them.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.solronix.ui.TextField

@Composable
internal fun PasswordFieldsContent(
    uiState: State<SettingsUiState>,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // All three fields share one enabled condition, so they lock and unlock together.
        TextField(currentPassword.value, { currentPassword.value = it }, "Current password", enabled = !uiState.value.isLoading)
        TextField(newPassword.value, { newPassword.value = it }, "New password", enabled = !uiState.value.isLoading)
        TextField(confirmPassword.value, { confirmPassword.value = it }, "Confirm new password", enabled = !uiState.value.isLoading)
        // Nothing is drawn when errorMessage is null.
        uiState.value.errorMessage?.let { Text(it) }
    }
}
