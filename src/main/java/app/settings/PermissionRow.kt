package app.settings

import androidx.compose.ui.graphics.vector.ImageVector

/** Permissions the app needs from the device. */
data class PermissionRow(
    val label: String,
    val description: String,
    val permissions: List<String>,
    val icon: ImageVector,
    val managed: Boolean = false,
    val partialPermission: String? = null,
)
