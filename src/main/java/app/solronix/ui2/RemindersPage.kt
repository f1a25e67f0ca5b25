package app.solronix.ui2

import androidx.compose.runtime.Composable
import app.solronix.ui.SettingsListItem

/** The daily reminders list item: each reminder record with its due time. */
@Composable
internal fun RemindersPage(settings: DailyLifeUiState, viewModel: DailyLifeViewModel) {
    settings.records.filter { it.type == "reminder" }.forEach { SettingsListItem(title = it.title, subtitle = it.dueAt) }
}
