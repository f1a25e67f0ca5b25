/*
 * Renders one of two privacy settings lists, chosen by kind: message-trust protections or
 * search-history controls. Each row reads from state.value and sends every change through
 * SettingsCenterViewModel, so a read-only State is enough here. Writes go through vm, and
 * recomposition then shows the new value.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shield
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun PrivacySettingsGroup(
    vm: SettingsCenterViewModel,
    state: State<SettingsCenterState>,
    kind: Int,
) {
    // kind 0 shows the trust.* toggles, any other value the search.* rows.
    when (kind) {
        0 -> {
            // All five trust.* toggles pass default = true, unlike the default-off AI toggles.
            // Only this first row carries an icon.
            switchRow(
                label = "Spam filtering for unknown senders",
                description = null,
                checked = state.value.getToggle("trust.spamFilter", default = true),
                onChange = { vm.setToggle("trust.spamFilter", it) },
                icon = Icons.Filled.Shield,
            )
            switchRow(
                label = "Suspected scam warnings",
                description = null,
                checked = state.value.getToggle("trust.scamWarnings", default = true),
                onChange = { vm.setToggle("trust.scamWarnings", it) },
            )
            switchRow(
                label = "Suspicious link warnings",
                description = null,
                checked = state.value.getToggle("trust.urlWarnings", default = true),
                onChange = { vm.setToggle("trust.urlWarnings", it) },
            )
            switchRow(
                label = "Message-request filtering",
                description = null,
                checked = state.value.getToggle("trust.messageRequests", default = true),
                onChange = { vm.setToggle("trust.messageRequests", it) },
            )
            switchRow(
                label = "Repeated invitation protection",
                description = null,
                checked = state.value.getToggle("trust.repeatedInvites", default = true),
                onChange = { vm.setToggle("trust.repeatedInvites", it) },
            )
        }
        else -> {
            // The clear action below calls a separate view model method instead of writing this
            // key, so keeping history and clearing it are separate controls in this UI.
            switchRow(
                label = "Keep recent search history",
                description = null,
                checked = state.value.getToggle("search.keepHistory", default = true),
                onChange = { vm.setToggle("search.keepHistory", it) },
            )
            actionRow(
                label = "Clear search history",
                description = "Remove recent searches on this device",
                icon = Icons.Filled.Search,
                onClick = { vm.clearSearchHistory() },
            )
            // This row is text only with no callback, so it offers no way to start a rebuild from
            // this screen.
            descriptionRow(
                label = "Local search index",
                description = "Rebuilt on this device as needed",
            )
        }
    }
}
