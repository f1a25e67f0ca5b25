/*
 * Holds fixed composable slots for the notification inbox: the top bar's retry and clear icons and
 * the dialog's Cancel label.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The notification inbox's top-bar icons and its dialog's button label. */
object NotificationInboxComposables {
    @JvmField val retryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, "Retry") }
    @JvmField val clearIcon: @Composable () -> Unit = { Icon(Icons.Filled.ClearAll, "Clear notifications") }
    /**
     * Typed as a RowScope lambda so it can be passed straight in as a TextButton's content.
     */
    @JvmField val dialogButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
