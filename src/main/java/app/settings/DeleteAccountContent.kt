package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.solronix.ui.PrimaryButton
import app.solronix.ui.Divider
import app.ui.window.Dimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever

/**
 * Pressing the button only sets deleteRequested to true and performs no deletion here; the caller
 * owns that flag and acts on it.
 */
@Composable
internal fun DeleteAccountContent(
    uiState: State<SettingsUiState>,
    deleteRequested: MutableState<Boolean>,
    padding: PaddingValues,
) {
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        Text(
            "Deleting your account is permanent. This removes your profile, owned account records and authentication access. Previously shared copies may remain on other devices. This action cannot be undone.",
            modifier = Modifier.padding(Dimens.contentPadding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Both enabled and loading come from isDeletingAccount, so they always flip together and a
        // repeat press is blocked until it turns false.
        Divider()
        // Disabled and showing progress while the deletion is running
        PrimaryButton(
            "Delete my account",
            { deleteRequested.value = true },
            Modifier.padding(Dimens.contentPadding),
            !uiState.value.isDeletingAccount,
            uiState.value.isDeletingAccount,
            Icons.Filled.DeleteForever,
        )
    }
}
