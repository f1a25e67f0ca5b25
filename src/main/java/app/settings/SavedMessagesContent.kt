/*
 * Builds the scrollable settings screen as a single column whose content depends on the search
 * text. A blank query shows a browse layout: the account row, the saved-messages row, regular
 * entries grouped under section labels and an optional advanced list. A non-blank query shows a
 * result count over the given entries, or a no-match line. Both layouts end with sign-out,
 * delete-account and a caption. Navigation-like actions go out through onSearchChanged with fixed
 * strings, and the account row calls theme.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import app.i18n.GagaStrings
import app.ui.window.Dimens
import app.solronix.ui.SearchBar

@Composable
internal fun SavedMessagesContent(
    padding: PaddingValues,
    strings: GagaStrings,
    theme: () -> Unit,
    onSearchChanged: (String) -> Unit,
    messages: List<SettingsEntry>,
    actions: SettingsViewModel,
    subtitle: String,
    query: MutableState<String>,
    queryState: MutableState<SettingsUiState>,
    selectionMode: MutableState<Boolean>
) {
    // The whole column scrolls as one unit, and the caller's padding is applied inside the
    // full-size area.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Typing writes straight into query, so the branch below recomposes between the browse and
        // result layouts as the text changes.
        SearchBar(
            query = query.value,
            onQueryChange = { query.value = it },
            placeholder = strings.settingsSearchPlaceholder
        )
        // A whitespace-only query also counts as blank, so "  " still shows the full browse
        // layout.
        if (query.value.isBlank()) {
            SectionLabel(strings.sectionAccount)
            // The title falls back to the profile label when there is no display name. The
            // subtitle uses the email, else the phone, and may be null when both are missing.
            SettingsTextButton(
                title = queryState.value.displayName ?: strings.accountMyProfile,
                subtitle = queryState.value.email ?: queryState.value.phone,
                icon = Icons.Filled.AccountCircle,
                iconTint = MaterialTheme.colorScheme.primary,
                iconBackground = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                trailing = { AccountAvatar(queryState.value) },
                onClick = theme
            )
            HorizontalDivider()
            SettingsTextButton(
                title = strings.savedMessagesTitle,
                subtitle = strings.savedMessagesSubtitle,
                icon = Icons.Filled.Bookmark,
                iconTint = MaterialTheme.colorScheme.primary,
                iconBackground = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
                onClick = { onSearchChanged("saved_messages") }
            )
            HorizontalDivider()
            // Regular entries grouped by section; advanced entries are shown only when toggled on.
            messages.filter { !it.advanced }.groupBy { it.section }.forEach { (section, entries) ->
                SectionLabel(section.uppercase())
                entries.forEach { entry -> SettingsItem(entry, strings, onSearchChanged) }
            }
            // selectionMode is used here only as the show/hide flag for advanced entries, and each
            // tap flips it.
            TextButton(
                onClick = { selectionMode.value = !selectionMode.value },
                modifier = Modifier.padding(horizontal = Dimens.buttonPadding)
            ) {
                Text(if (selectionMode.value) strings.hideAdvancedSettings else strings.showAdvancedSettings)
            }
            if (selectionMode.value) {
                SectionLabel(strings.sectionAdvanced)
                messages.filter { it.advanced }.forEach { entry -> SettingsItem(entry, strings, onSearchChanged) }
            }
        } else {
            // Here messages is shown exactly as passed in, with no filtering by query. An empty
            // list formats the no-match template with the typed text.
            if (messages.isEmpty()) {
                Text(
                    String.format(strings.settingsNoMatchTemplate, query.value),
                    modifier = Modifier.padding(Dimens.contentPadding),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // The singular template is used only when there is exactly one result. For
                // example, 3 results format the plural template with 3.
                val template = if (messages.size == 1) strings.settingsResultsOneTemplate else strings.settingsResultsManyTemplate
                SectionLabel(String.format(template, messages.size))
                messages.forEach { entry -> SettingsItem(entry, strings, onSearchChanged) }
            }
        }
        Spacer(Modifier.height(Dimens.contentPadding))
        // Sign-out calls the view model directly, while delete-account only sends a string through
        // onSearchChanged. Both rows appear in both layouts.
        SettingsTextButton(
            title = strings.signOut,
            icon = Icons.AutoMirrored.Filled.Logout,
            iconTint = DestructiveColor,
            onClick = actions::signOut
        )
        HorizontalDivider()
        SettingsTextButton(
            title = strings.deleteAccount,
            subtitle = strings.deleteAccountSubtitle,
            icon = Icons.Filled.DeleteForever,
            iconTint = DestructiveColor,
            onClick = { onSearchChanged("delete_account") }
        )
        // The caption joins the fixed app name with the subtitle that is passed in.
        Spacer(Modifier.height(Dimens.footerSpacing))
        // Footer caption.
        Text(
            "GaGa Chat • $subtitle",
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
