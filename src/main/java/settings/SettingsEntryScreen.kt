/*
 * Draws the Data & storage settings page inside SettingsPage, which provides the view model, its
 * state and the content padding. A LaunchedEffect keyed on the view model runs
 * StorageSettingsContinuation with this page's snackbar host. It starts once per view model and
 * restarts only when a different one arrives. Below the media download settings, two rows open the
 * network and chats pages through the caller's callbacks.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.i18n.LocalStrings
import app.settings.MediaDownloadSettingsContent
import app.settings.StorageSettingsContinuation
import app.solronix.navigation.SettingsPage
import app.solronix.ui.SettingsListItem

/**
 * Route settings/storage (ui2's settingsEntryRoute): Data & storage, the page the network and chats pages open, with the
 * first commit's MediaDownloadSettingsContent (its cache report in the snackbar) and the rows back to those two pages.
 */
@Composable
fun SettingsEntryScreen(onBack: () -> Unit, onOpenNetwork: () -> Unit, onOpenChats: () -> Unit) {
    // Remembered so one host survives recomposition; the same instance goes to SettingsPage and to
    // the continuation.
    val snackbar = remember { SnackbarHostState() }
    val strings = LocalStrings.current
    SettingsPage({ it.dataStorageTitle }, onBack, snackbar) { vm, state, padding ->
        LaunchedEffect(vm) { StorageSettingsContinuation(vm, snackbar)() }
        // Scrolls so the settings and both rows stay reachable on short screens.
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Empty padding, since the enclosing column already applies the page padding.
            MediaDownloadSettingsContent(state, vm, PaddingValues())
            SettingsListItem(title = strings.networkTitle, subtitle = strings.networkSubtitle, icon = Icons.Filled.NetworkCheck, onClick = onOpenNetwork)
            SettingsListItem(title = strings.chatsTitle, subtitle = strings.chatsSubtitle, icon = Icons.AutoMirrored.Filled.Chat, onClick = onOpenChats)
        }
    }
}
