/*
 * Holds the display data for one workspace tool entry: title, detail, icon, accent colour and a
 * destination string.
 */
package app.solronix.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class WorkspaceTool(
    val title: String,
    val detail: String,
    val icon: ImageVector,
    val accent: Color,
    val destination: String
)
