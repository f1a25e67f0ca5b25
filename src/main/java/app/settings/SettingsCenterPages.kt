package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.solronix.ui.SettingsListItem

// The Settings Center pages' other names for SettingsComponents' pieces and for their groups.

@Composable
internal fun settingsNote(text: String) = SettingsComponents.caption(text)

@Composable
internal fun settingsCaption(title: String, subtitle: String) = SettingsListItem(title = title, subtitle = subtitle)

/** The search-scope switches (SearchSettingsContent.kt's rows). */
@Composable
internal fun ColumnScope.SearchScopeGroupContent(settings: SettingsCenterViewModel, state: State<SettingsCenterState>) = SearchSettingsContent(settings, state)

/** A switch row with its handler last, so a trailing lambda is the handler. */
@Composable
internal fun switchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) = SettingsComponents.switchRow(title, checked, onChange)
