/*
 * Fills a settings group's column with battery, offline data, storage and connection rows, and a
 * row that opens the app's system settings. The battery optimization and storage rows call the
 * caller's callbacks. The description rows show fixed text only.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SettingsGroupContent6(
    private val onBatteryOptimizationClick: () -> Unit,
    private val onStorageClick: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            descriptionRow("Battery usage", "See what uses the most power")
            actionRow("Battery optimization guidance", "Keep GaGa reliable in the background", onClick = onBatteryOptimizationClick)
            descriptionRow("Offline data", "Recent chats are available offline")
            actionRow("Storage & cache", "Manage cached media and files", onClick = onStorageClick)
            descriptionRow("Last server connection", "Connected")
            // Keyed on the context and column scope, so recomposition reuses the same click action
            // until either changes.
            val action = remember(context, this) { OpenStoreOrSettingsAction(context, this, 1) }
            actionRow("Open Android app settings", "System-level controls", onClick = action)
        }
    }
}
