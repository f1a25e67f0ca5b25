package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.solronix.navigation.SettingsPage
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.i18n.LocalStrings
import app.solronix.core.model.PrivacyAudience
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem

/** Grant state of one PermissionRow. */
enum class PermissionStatus { GRANTED, DENIED }

// Privacy audience picker and permission rows of the settings screens.
object ClipboardLabels {
    // Callers read it only to load this class.
    @JvmField val DEFAULT_INDEX = 0

    // Opens the audience picker for the setting key: selection holds (key, title, options).
    @JvmStatic
    fun showAudiencePicker(
        visible: MutableState<in Boolean>,
        selection: MutableState<in Triple<String, String, List<PrivacyAudience>>>,
        key: String,
        title: String,
        options: List<PrivacyAudience>,
    ) {
        selection.value = Triple(key, title, options)
        visible.value = true
    }

    // One permission row with its status badge (StatusBadgeContent); a tap runs onRequest.
    @JvmStatic
    @Composable
    fun PermissionRows(row: PermissionRow, status: PermissionStatus, onRequest: () -> Unit) {
        SettingsListItem(
            title = row.label,
            subtitle = row.description,
            icon = row.icon,
            trailing = { StatusBadgeContent(remember(status) { mutableStateOf(status == PermissionStatus.GRANTED) }).invoke(currentComposer, 0) },
            onClick = onRequest,
        )
    }

    // The notification settings page as a whole screen (ActionDispatchLambda kind 3, the settings/notifications route).
    @JvmStatic
    @Composable
    fun SettingsContent(onBack: () -> Unit, viewModel: SettingsViewModel) {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        ProfileHeader(title = LocalStrings.current.notificationsTitle, onBack = onBack) { padding -> NotificationSettingsPage(viewModel, state, padding) }
    }

    // The About page under the two callbacks DispatchingContent hands on (back, check for updates).
    @JvmStatic
    @Composable
    fun bindAction(onBack: () -> Unit, onCheckUpdates: () -> Unit) = AboutPage(onBack, onCheckUpdates)

    /** The appearance page as ComposableRouteLambda (settings/appearance) calls it: the page's own settings view model. */
    @JvmStatic
    fun ClipboardScreen(onBack: () -> Unit, viewModel: SettingsViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.solronix.friends.composeIn(composer) {
            app.solronix.navigation.SettingsPage({ it.appearanceTitle }, onBack) { vm, state, padding -> AppearanceScreenContent(vm, state, padding) }
        }

    /** The privacy page (audience labels) as ListContentLambda kind 1 (settings/privacy) calls it: the page's own settings view model. */
    @JvmStatic
    fun LabelsScreen(onBack: () -> Unit, viewModel: SettingsViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.solronix.friends.composeIn(composer) {
            SettingsPage({ it.privacyTitle }, onBack) { vm, state, padding -> AccountPrivacyScreen(vm, state, padding) }
        }

    /** The delete-account page (settings/delete-account): [holder] hears its state, as the home's does. */
    @JvmStatic
    @Composable
    fun settingsScreen(back: () -> Unit, holder: app.ui.window.ScopeHolder, viewModel: SettingsViewModel) {
        val requested = remember { mutableStateOf(false) }
        val password = remember { mutableStateOf("") }
        val snackbar = remember { SnackbarHostState() }
        SettingsPage({ it.deleteAccount }, back, snackbar) { _, state, padding ->
            LaunchedEffect(state.value) { holder.onStateChanged(state.value) }
            LaunchedEffect(viewModel) { DeleteAccountCollector(viewModel, snackbar).run() }
            DeleteAccountContent(state, requested, padding)
            // Confirming re-checks the password; success signs out, which leaves the signed-in graph.
            if (requested.value) AlertDialog(
                onDismissRequest = { requested.value = false },
                text = { DeleteAccountContent2(password, state)() },
                confirmButton = ConfirmDialogContent(password, state, viewModel) as @Composable () -> Unit,
                dismissButton = { TextButton(onClick = { requested.value = false }) { Text("Cancel") } },
            )
        }
    }
}
