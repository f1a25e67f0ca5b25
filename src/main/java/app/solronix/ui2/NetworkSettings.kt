/*
 * Provides the anti-spam card as a lazy-list item and the network section of the settings center.
 * The network section reads each toggle or choice from SettingsCenterState with a default. It
 * writes changes back through the view model under the same key, so once a value is stored the row
 * shows it instead of the default.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents

/**
 * Wraps AntiSpamCardContent in a single list item on an error-container card. Both MutableStates
 * are passed through unchanged.
 */
internal fun LazyListScope.AntiSpamCard(
    state: MutableState<SafeUiState>,
    card: MutableState<ContentCard<LocalSafetyEvent>>,
) {
    item {
        Card(
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) {
            AntiSpamCardContent(state, card)
        }
    }
}

@Composable
internal fun ColumnScope.NetworkContent(
    state: State<SettingsCenterState>,
    settings: SettingsCenterViewModel,
) {
    // Data saver and Wi-Fi-only uploads both default to off when never set.
    val dataSaver = state.value.getToggle("network.dataSaver", false)
    SettingsComponents.switchRow(
        title = "Data saver mode",
        checked = dataSaver,
        onCheckedChange = { settings.setToggle("network.dataSaver", it) },
        icon = Icons.Default.Speed,
    )
    val wifiOnly = state.value.getToggle("network.wifiOnlyUploads", false)
    SettingsComponents.switchRow(
        title = "Upload media on Wi-Fi only",
        checked = wifiOnly,
        onCheckedChange = { settings.setToggle("network.wifiOnlyUploads", it) },
    )
    val choices = listOf("Always", "Wi-Fi only", "Never")
    // With no stored choice the row shows "Wi-Fi only". A stored string outside the three options
    // is passed to choiceRow as it is.
    val selected = state.value.choices["network.backgroundSync"] ?: "Wi-Fi only"
    SettingsComponents.choiceRow(
        title = "Background synchronization",
        options = choices,
        selected = selected,
        onSelect = { settings.setChoice("network.backgroundSync", it) },
    )
    // Unlike the other toggles, retrying uploads defaults to on when never set.
    val retry = state.value.getToggle("network.retryUploads", true)
    SettingsComponents.switchRow(
        title = "Retry failed uploads on reconnect",
        checked = retry,
        onCheckedChange = { settings.setToggle("network.retryUploads", it) },
    )
}
