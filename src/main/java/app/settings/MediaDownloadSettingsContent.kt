/*
 * Shows the media and data settings as one column and sends every user change to the given
 * SettingsViewModel. Each row reads state.value, so the rows recompose when the ui state changes.
 * The two switches are drawn by LiteModeToggleContent and AutoDownloadToggleContent, which get the
 * same view model and state. The policy rows write the chosen MediaPolicy through setChoice, and
 * the cache row calls clearDataAndCache.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatterySaver
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.preferences.MediaPolicy
import app.solronix.ui.Divider
import app.solronix.ui.Label
import app.solronix.ui.SettingsListItem
import app.ui.window.Dimens
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Storage

@Composable
fun MediaDownloadSettingsContent(
    state: State<SettingsUiState>,
    viewModel: SettingsViewModel,
    padding: PaddingValues,
) {
    // The padding is applied after fillMaxSize, so the list stays inside the insets that the
    // caller passes in.
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        SettingsListItem(
            title = "Lite Mode",
            subtitle = "Save data: no auto-download, lighter media, throttled sync",
            icon = Icons.Filled.BatterySaver,
            trailing = {
                LiteModeToggleContent(viewModel, state)
            },
        )

        Divider()

        // The description reflects whether Lite Mode currently overrides auto-download.
        SettingsListItem(
            title = "Auto-download media",
            subtitle = if (state.value.liteMode) {
                "Off while Lite Mode is on"
            } else {
                "Automatically download photos and videos"
            },
            icon = Icons.Filled.Storage,
            trailing = {
                AutoDownloadToggleContent(viewModel, state)
            },
        )

        Divider()
        Label("WHEN TO AUTO-DOWNLOAD")
        // Builds one row per MediaPolicy entry, in the enum's declaration order.
        MediaPolicy.entries.forEach { choice ->
            val selected = state.value.autoDownloadPolicy == choice
            // Keying remember on viewModel and choice keeps the same click lambda across
            // recompositions. A new lambda is made only when either key changes.
            val onSelect = remember(viewModel, choice) { { viewModel.setChoice(choice) } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = onSelect)
                    .padding(horizontal = Dimens.rowHorizontalPadding, vertical = Dimens.rowVerticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button has its own handler that does the same thing as the row's
                // handler, so tapping either one selects this choice.
                val onRadioClick = remember(viewModel, choice) { { viewModel.setChoice(choice) } }
                RadioButton(selected = selected, onClick = onRadioClick)
                Spacer(Modifier.width(Dimens.rowItemSpacing))
                Text(
                    text = when (choice) {
                        MediaPolicy.ALWAYS -> "Always"
                        MediaPolicy.WIFI -> "Wi-Fi only"
                        MediaPolicy.NEVER -> "Never"
                    },
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        Divider()
        // A null size gives the generic text. A size such as "12 MB" is inserted as it is, giving
        // "Currently using 12 MB - tap to free up space".
        val cacheDescription = state.value.mediaCacheSize
            ?.let { "Currently using $it - tap to free up space" }
            ?: "Free up space used by downloaded media"
        val onClearCache = remember(viewModel) { { viewModel.clearDataAndCache() } }
        SettingsListItem(
            title = "Clear media cache",
            subtitle = cacheDescription,
            icon = Icons.Filled.DeleteForever,
            onClick = onClearCache,
        )
        Divider()
    }
}
