package app.solronix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** SettingsListItem under the short parameter names the security page (AppLockContent) calls it by. */
@Composable
fun Setting_item(t: String, s: String? = null, ic: ImageVector? = null, trailing: (@Composable () -> Unit)? = null, onClick: (() -> Unit)? = null) =
    SettingsListItem(title = t, subtitle = s, icon = ic, trailing = trailing, onClick = onClick)
