/*
 * Holds fixed Compose content lambdas for the notification dialog's buttons, icons and body text.
 * Each is created once as a property of the object, so callers pass the same instance instead of
 * building a new lambda. The RowScope lambdas fit button content slots, and the plain ones fit
 * text or icon slots.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
internal object NotificationDialogButtons {
    @JvmField
    val dismissButton: @Composable RowScope.() -> Unit = { Text("Dismiss") }
    val keepButton: @Composable RowScope.() -> Unit = { Text("Keep") }
    val removeNotificationsText:
        @Composable () -> Unit =
        {
            Text("This removes them from your notification inbox. Chats and tasks stay available.")
        }
    val refreshNotificationsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, "Refresh notifications")
    }
    /**
     * The string is the icon's content description, which accessibility services read aloud.
     */
    val markAllReadIcon: @Composable () -> Unit = { Icon(Icons.Filled.DoneAll, "Mark all notifications read") }
    val notificationSettingsButton: @Composable RowScope.() -> Unit = { Text("Notification settings") }
    val markSelectedReadButton: @Composable RowScope.() -> Unit = { Text("Mark selected read") }
    val dismissSelectedButton: @Composable RowScope.() -> Unit = { Text("Dismiss selected") }
    val loadOlderUpdatesButton: @Composable RowScope.() -> Unit = { Text("Load older updates") }
    /** The Load older label under the name ToggleRowItem reads. */
    val buttonContent get() = loadOlderUpdatesButton
}
