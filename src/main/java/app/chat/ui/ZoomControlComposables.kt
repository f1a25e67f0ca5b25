package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.ui.ZoomInIcon
import app.chat.ui.ZoomOutIcon

object ZoomControlComposables {

    /**
     * These icon-only buttons have no text next to them, so the icons carry their own
     * descriptions.
     */
    val zoomInContent: @Composable () -> Unit = { Icon(ZoomInIcon.get(), "Zoom in") }

    val zoomOutContent: @Composable () -> Unit = { Icon(ZoomOutIcon.get(), "Zoom out") }

    /**
     * It has a RowScope receiver so it can be passed as button content.
     */
    val doneButtonContent: @Composable (RowScope.() -> Unit) = { Text("Done") }
}
