/*
 * Fills a settings group with fixed rows chosen by kind: plain description rows and one action
 * row, whose tap posts a message naming that action through the view model.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// kind 0 fills the dashboard layout group, any other value the call group.
@Composable
internal fun ColumnScope.SettingsGroupContent9(
    kind: Int,
    settings: SettingsCenterViewModel,
) {
    when (kind) {
        0 -> {
            description("Reorder Today cards", "Drag cards to reorder")
            description("Pin frequently used features", "Keep favourites within reach")
            description("Hide unused modules", "Tidy up your dashboard")
            description("Default quick actions", "Choose which actions appear first")
            // The tap hands the row's own title to showMessage, the same pattern the call group's
            // action uses.
            action("Restore original layout", "Reset the dashboard arrangement") {
                settings.showMessage("Restore original layout")
            }
        }
        else -> {
            description("Call data statistics", "Minutes, data used and quality")
            action("Call diagnostics", "Check microphone, speaker and network") {
                settings.showMessage("Call diagnostics")
            }
        }
    }
}
