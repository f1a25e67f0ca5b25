/*
 * Value holder for one settings entry: its section, title, optional subtitle, icon, navigation
 * route and soon flag.
 */
package app.settings

import androidx.compose.ui.graphics.vector.ImageVector

data class SettingsEntry(
    val section: String,
    val title: String,
    val subtitle: String?,
    val icon: ImageVector,
    val route: String,
    val soon: Boolean,
)
