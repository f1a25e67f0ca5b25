/*
 * Renders one of two settings blocks chosen by type. Type 0 shows a card in the error container
 * color holding a ResponsivePanel built from a title and a SafeViewModel. Any other type shows the
 * device sync rows, reading values from SettingsCenterState and sending changes to
 * SettingsCenterViewModel. What data and context hold changes between the two branches, so callers
 * must pair them with the right type.
 */
package app.solronix.ui2

import app.chat.ui.ViewModelAction
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.settings.DisplayPreferenceLambda
import app.settings.PreferenceSetter2
import app.settings.PreferenceStringSetter
import app.settings.PreferenceUpdateLambda
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents

class SyncSettingsContent(val type: Int, val data: Any, val context: Any) {

    @Composable
    operator fun invoke(item: Any) {
        when (type) {
            0 -> {
                // These casts throw ClassCastException if data is not a String or context is not a
                // SafeViewModel.
                val title = data as String
                val onBackClick = context as SafeViewModel
                val palette = androidx.compose.material3.MaterialTheme.colorScheme
                Card(colors = androidx.compose.material3.CardDefaults.cardColors(palette.errorContainer)) {
                    ResponsivePanel(title, onBackClick).invoke(this)
                }
            }
            else -> {
                // Only the MutableState part of this cast is checked at runtime; a state holding
                // another type fails later, when value is read.
                val settingsState = context as MutableState<SettingsCenterState>
                val settingsCenterViewModel = data as SettingsCenterViewModel
                // Missing toggle keys read as true, so both switches show as on until a value is
                // stored.
                val syncPreferences = settingsState.value.getToggle("devices.syncPreferences", true)
                SettingsComponents.switchRow(
                    title = "Sync preferences across devices",
                    checked = syncPreferences,
                    onCheckedChange = remember(settingsCenterViewModel) {
                        DisplayPreferenceLambda(settingsCenterViewModel, 3)
                    },
                )
                val syncToday = settingsState.value.getToggle("devices.syncToday", true)
                SettingsComponents.switchRow(
                    title = "Sync tasks, drafts & reminders",
                    checked = syncToday,
                    onCheckedChange = remember(settingsCenterViewModel) {
                        PreferenceUpdateLambda(settingsCenterViewModel, 2)
                    },
                )
                val choices = listOf("Newest wins", "Ask me")
                // A missing choice key falls back to the first option here, and to the second
                // option in the reminder device row, so each fallback is an entry in its own
                // options list.
                val conflictPolicy = (settingsState.value.choices["devices.conflictPolicy"] ?: "Newest wins")
                SettingsComponents.choiceRow(
                    title = "Resolve conflicting edits",
                    options = choices,
                    selected = conflictPolicy,
                    onSelect = remember(settingsCenterViewModel) {
                        PreferenceStringSetter(settingsCenterViewModel, 2)
                    },
                )
                val choices2 = listOf("This device", "All devices")
                val reminderDevice = (settingsState.value.choices["devices.reminderDevice"] ?: "All devices")
                SettingsComponents.choiceRow(
                    title = "Preferred device for reminders",
                    options = choices2,
                    selected = reminderDevice,
                    onSelect = remember(settingsCenterViewModel) {
                        PreferenceSetter2(settingsCenterViewModel, 3)
                    },
                )
                SettingsComponents.infoRow(
                    label = "Last successful sync",
                    value = "Up to date",
                )
                // The retry click goes to the same view model through ViewModelAction and is
                // remembered per view model, like the other callbacks.
                SettingsComponents.actionRow(
                    title = "Retry synchronization",
                    subtitle = "Sync now",
                    onClick = remember(settingsCenterViewModel) {
                        ViewModelAction(settingsCenterViewModel, 3)
                    },
                )
            }
        }
    }
}
