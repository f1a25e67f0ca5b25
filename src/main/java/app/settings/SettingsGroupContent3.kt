/*
 * Fills a settings column with rows for one of two groups, chosen by kind. Zero gives four chat
 * switches. Every other value, negative ones included, gives a backup schedule choice followed by
 * three action rows. Row values are read from settingsState.value, so replacing that state
 * recomposes the group. Each callback is built once per view model with remember.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.retrieval.Retriever
import app.sharing.Share

/**
 * Settings group bodies: kind 0 shows the chat toggles, any other kind shows the
 * backup schedule and backup actions. Toggles read from [SettingsCenterState];
 * callbacks are remembered per view model.
 */
@Composable
fun ColumnScope.SettingsGroupContent3(
    kind: Int,
    viewModel: SettingsCenterViewModel,
    settingsState: State<SettingsCenterState>,
) {
    when (kind) {
        0 -> {
            val enterToSend = settingsState.value.getToggle("chats.enterToSend", true)
            // Keyed only on viewModel, so this callback survives recompositions when enterToSend
            // flips. The callback does not capture the current checked value.
            val onEnterToSendChange = remember(viewModel) { PreferenceCallback(viewModel, 1) }
            // The checked values and callbacks come in pairs built separately. Changing a key
            // string in one getToggle call does not change which callback handles that row.
            SettingsComponents.switchRow(
                title = "Enter key sends message",
                checked = enterToSend,
                onCheckedChange = onEnterToSendChange,
                icon = Icons.AutoMirrored.Filled.KeyboardReturn,
            )

            val typingIndicator = settingsState.value.getToggle("chats.typingIndicator", true)
            val onTypingIndicatorChange = remember(viewModel) { ToggleCallback(viewModel, 1) }
            SettingsComponents.switchRow(
                title = "Typing indicator",
                checked = typingIndicator,
                onCheckedChange = onTypingIndicatorChange,
            )

            val linkPreviews = settingsState.value.getToggle("chats.linkPreviews", true)
            val onLinkPreviewsChange = remember(viewModel) { SwitchCallback(viewModel, 0) }
            SettingsComponents.switchRow(
                title = "Link previews",
                checked = linkPreviews,
                onCheckedChange = onLinkPreviewsChange,
            )

            // Unlike the three toggles above, auto-translate passes false as the second getToggle
            // argument.
            val autoTranslate = settingsState.value.getToggle("chats.autoTranslate", false)
            val onAutoTranslateChange = remember(viewModel) { CheckedCallback(viewModel, 1) }
            SettingsComponents.switchRow(
                title = "Auto-translate incoming messages",
                checked = autoTranslate,
                onCheckedChange = onAutoTranslateChange,
            )
        }
        else -> {
            // The order of this list is the order in which the options are offered to choiceRow.
            val options = listOf("Off", "Daily", "Weekly")
            // A missing backup.schedule entry in choices falls back to "Weekly" via the Elvis
            // operator.
            val currentSchedule = settingsState.value.choices["backup.schedule"] ?: "Weekly"
            val onScheduleChange = remember(viewModel) { PreferenceCallback(viewModel, 2) }
            SettingsComponents.choiceRow(
                title = "Automatic backup",
                options = options,
                selected = currentSchedule,
                onSelect = onScheduleChange,
            )

            // Each action row gets its own remembered callback object of a distinct type, each
            // built from viewModel and an integer.
            val onBackUpNow = remember(viewModel) { Share(viewModel, 4) }
            SettingsComponents.actionRow(
                title = "Back up now",
                subtitle = "Start a manual backup",
                onClick = onBackUpNow,
            )

            val onPreviewRestore = remember(viewModel) { RowAction(viewModel, 0) }
            SettingsComponents.actionRow(
                title = "Preview restore",
                subtitle = "See what would be restored",
                onClick = onPreviewRestore,
            )

            val onDeleteBackup = remember(viewModel) { Retriever(viewModel, 3) }
            SettingsComponents.actionRow(
                title = "Delete backup",
                subtitle = "Remove your stored backup",
                onClick = onDeleteBackup,
            )
        }
    }
}
