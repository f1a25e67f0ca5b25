/*
 * Supplies two settings pieces: a lazy-list item for a scheduled safety check-in and the chat
 * media section of the settings center. Both turn taps into view-model calls and take their
 * displayed values from the State they are given.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.solronix.core.model.SafetyCheckIn
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents

/**
 * Adds exactly one list item. The busy flag is read while the item composes, so ScheduleRow gets
 * the current isBusy value.
 */
internal fun LazyListScope.CheckInItem(
    checkIn: SafetyCheckIn,
    state: State<SafeUiState>,
    viewModel: SafeViewModel,
) {
    item {
        ScheduleRow(
            checkIn,
            state.value.isBusy,
            { viewModel.cancelCheckIn(checkIn) },
            { viewModel.completeCheckIn(checkIn) },
        )
    }
}

@Composable
internal fun ColumnScope.ChatMediaContent(
    state: State<SettingsCenterState>,
    settings: SettingsCenterViewModel,
    onOpenAutoDownload: () -> Unit,
) {
    // The toggle reads as off when nothing is stored. The same key string is written back on
    // change, so the two must match.
    val checked = state.value.getToggle("chats.saveToGallery", false)
    SettingsComponents.switchRow(
        title = "Save received media to gallery",
        checked = checked,
        onCheckedChange = { settings.setToggle("chats.saveToGallery", it) },
    )
    SettingsComponents.actionRow(
        title = "Media auto-download",
        subtitle = "Control when media downloads",
        onClick = onOpenAutoDownload,
    )
}
