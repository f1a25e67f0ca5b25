/*
 * Holds one permission row: the permission string plus the icon, tint and texts shown with it.
 */
package app.solronix.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class PermissionEntry(
    val permission: String,
    val icon: ImageVector,
    val tint: Color,
    val title: String,
    val description: String,
)
