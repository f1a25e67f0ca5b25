/*
 * One attach option with its icon, label, click action, enabled flag and optional badge.
 */
package app.chat.ui

import androidx.compose.ui.graphics.vector.ImageVector

private data class AttachItem(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val badge: String? = null,
)
