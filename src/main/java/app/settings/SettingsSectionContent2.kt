/*
 * Builds the rows for the privacy and people-search settings, plus a link card for lazy lists.
 * Each row reads its current value from the state, with a default for keys that are unset. It
 * writes changes to the view model through either an inline lambda or a remembered
 * PrivacyToggleListener.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.PrivacyToggles(
    viewModel: SettingsCenterViewModel,
    settings: State<SettingsCenterState>,
) {
    SettingsToggle(
        "Hide sensitive widget content",
        settings.value.getToggle("widgets.hideSensitive", true),
        { viewModel.setToggle("widgets.hideSensitive", it) },
    )
    // An unset choice shows as "Show sender". remember(viewModel) keeps one listener across
    // recompositions and creates a new one only when the view model changes.
    SettingsChoice(
        "Lock-screen privacy",
        listOf("Hide all", "Show sender", "Show all"),
        settings.value.choices["widgets.lockScreenPrivacy"] ?: "Show sender",
        remember(viewModel) { PrivacyToggleListener(viewModel, 0) },
    )
}

/**
 * Search by username defaults to on, and search by phone or email to off, until the user sets
 * them.
 */
@Composable
internal fun ColumnScope.PeopleSearchToggles(
    viewModel: SettingsCenterViewModel,
    settings: State<SettingsCenterState>,
) {
    SettingsToggle(
        "Searchable by username",
        settings.value.getToggle("people.searchable.username", true),
        { viewModel.setToggle("people.searchable.username", it) },
    )
    SettingsToggle(
        "Searchable by verified phone",
        settings.value.getToggle("people.searchable.phone", false),
        { viewModel.setToggle("people.searchable.phone", it) },
    )
    // Listener kind 3 falls through to the email key, the same key that is read above.
    SettingsToggle(
        "Searchable by email",
        settings.value.getToggle("people.searchable.email", false),
        remember(viewModel) { PrivacyToggleListener(viewModel, 3) },
    )
}

internal fun LazyListScope.settingsLinkItem(
    title: String,
    onClick: () -> Unit,
) {
    // Each call adds exactly one item to the list.
    item {
        Card(colors = CardDefaults.cardColors(MaterialTheme.colorScheme.errorContainer)) {
            // Padding comes after clickable, so the whole padded text area responds to taps.
            Text(
                title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(16.dp),
            )
        }
    }
}
