/*
 * Draws one of two fixed groups of switch rows inside a column: index 0 gives the three widget
 * toggles, and any other index gives the three network toggles. Each row reads its value from the
 * settings state by a key with a default, and writes changes back through updateToggle under the
 * same key. A key changed in only one place would show one setting and save another.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
class SettingsGroupContent2(
    private val settingsViewModel: SettingsCenterViewModel,
    private val state: State<SettingsCenterState>,
    private val index: Int,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (index == 0) {
            // Widget toggles default to false when the state holds no value for their key.
            app.settings.SettingsComponents.switchRow("Today widget", state.value.getToggle("widgets.today", false), { settingsViewModel.updateToggle("widgets.today", it) }, icon = Icons.Filled.Today)
            app.settings.SettingsComponents.switchRow("Upcoming reminders widget", state.value.getToggle("widgets.reminders", false), { settingsViewModel.updateToggle("widgets.reminders", it) })
            app.settings.SettingsComponents.switchRow("Task checklist widget", state.value.getToggle("widgets.tasks", false), { settingsViewModel.updateToggle("widgets.tasks", it) })
        } else {
            // Network toggles default to true, so they show as on until a value is stored.
            app.settings.SettingsComponents.switchRow("Network quality indicator", state.value.getToggle("network.qualityIndicator", true), { settingsViewModel.updateToggle("network.qualityIndicator", it) })
            app.settings.SettingsComponents.switchRow("Optimize calls for weak connections", state.value.getToggle("network.optimizeCalls", true), { settingsViewModel.updateToggle("network.optimizeCalls", it) })
            app.settings.SettingsComponents.switchRow("Adaptive video quality", state.value.getToggle("network.adaptiveVideo", true), { settingsViewModel.updateToggle("network.adaptiveVideo", it) })
        }
    }
}
