/*
 * Adds one action row that resets the Preferences section of Settings Center to its defaults
 * through the view model.
 */
package app.settings

import app.settings.SettingsComponents.actionRow
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class ResetSectionContent(
    private val viewModel: SettingsCenterViewModel
) {

    @Composable
    operator fun ColumnScope.invoke() {

        actionRow(
            title = "Reset selected preferences",
            subtitle = "Return Settings Center controls to default",
            icon = null,
            onClick = { viewModel.resetSelected(SettingsSection.Preferences) }
        )
    }
}
