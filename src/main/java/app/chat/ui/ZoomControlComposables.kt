/*
 * Holds icon and label lambdas for zoom-in, zoom-out and done controls.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut

object ZoomControlComposables {

    /**
     * These icons carry their own content descriptions, since no visible label sits beside them.
     */
    val zoomInContent: @Composable () -> Unit = { Icon(Icons.Filled.ZoomIn, "Zoom in") }

    val zoomOutContent: @Composable () -> Unit = { Icon(Icons.Filled.ZoomOut, "Zoom out") }

    val doneButtonContent: @Composable (RowScope.() -> Unit) = { Text("Done") }
}
