/*
 * Supplies fixed composable slot content for a map screen. Labels use a RowScope receiver so they
 * can go straight into button content slots. Each icon lambda passes its string as the content
 * description that accessibility services read. The object builds every lambda once, so all
 * callers share the same instances.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MapActions {
    val cancelAction: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val sendButton: @Composable RowScope.() -> Unit = { Text("Send") }
    val zoomInIcon: @Composable () -> Unit = { Icon(Icons.Filled.ZoomIn, "Zoom in") }
    val zoomOutIcon: @Composable () -> Unit = { Icon(Icons.Filled.ZoomOut, "Zoom out") }
    val myLocationIcon: @Composable () -> Unit = { Icon(Icons.Filled.MyLocation, "My location") }
    val saveIcon: @Composable () -> Unit = { Icon(Icons.Filled.Save, "Save this place") }
    @JvmField
    val findButton: @Composable RowScope.() -> Unit = { Text("Find") }
    /**
     * Only this icon adds 18.dp padding on every side, so its measured width and height grow by
     * 36.dp compared with the other icons.
     */
    val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Delete saved place", Modifier.padding(18.dp)) }
}
