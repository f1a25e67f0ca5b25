package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.ui.ReportContent

/** A screen's settings gear (the notification inbox's): a tap runs [onClick]. It restarts through ReportContent (its kind 2). */
@Suppress("UNCHECKED_CAST")
fun SettingsAction(onClick: () -> Unit, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1842907366)
    (@Composable { IconButton(onClick = onClick) { Icon(Icons.Filled.Settings, "Notification settings") } } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ReportContent(changed, 2, onClick) as (Composer, Int) -> Unit)
}
