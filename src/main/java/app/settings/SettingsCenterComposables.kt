/*
 * Holds the shared RowScope button labels for the settings center's dialogs, so each dialog reuses
 * the same Got it and Cancel content.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the settings center's dialogs. */
object SettingsCenterComposables {
    @JvmField val gotItButtonContent: @Composable RowScope.() -> Unit = { Text("Got it") }
    @JvmField val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
