package app.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon a settings note (ColoredTextContent) draws in its colour beside the text. */
object TintedIconFactory {
    fun icon(): ImageVector = Icons.Outlined.Info
}
