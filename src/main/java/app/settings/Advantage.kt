/*
 * Immutable data holder pairing an icon and tint with a title and description.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class Advantage (
    val icon: ImageVector,
    val tint: Color,
    val title: String,
    val description: String
)
