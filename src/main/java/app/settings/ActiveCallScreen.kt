@file:JvmName("ActiveCallScreenKt")

package app.settings

import androidx.compose.runtime.Composable
import app.solronix.ui.SettingsListItem

/** One advantage on the getting-started page: its icon in its tint beside the title and description (ScreenContent.java recomposes it under this facade's name). */
@Composable
fun advantageRow(advantage: Advantage) =
    SettingsListItem(title = advantage.title, subtitle = advantage.description, icon = advantage.icon, tint = advantage.tint, iconBackground = advantage.tint.copy(alpha = 0.12f))
