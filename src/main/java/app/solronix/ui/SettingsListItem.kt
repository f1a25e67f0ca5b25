/*
 * Draws a settings-style Material3 ListItem and offers a second entry point for callers that pass
 * the composer explicitly. The composable version fills the ListItem slots from its arguments. The
 * bridge wraps the same call in composeIn, turns a null modifier into Modifier, and casts its
 * untyped leading and trailing slots back to composable lambdas.
 */
package app.solronix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.window.Dimens

// One list row: an icon (or a leading slot), title, optional subtitle and trailing slot; taps go to onClick.
@Composable
fun SettingsListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    iconBackground: Color = Color.Transparent,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Only a non-null onClick makes the row clickable. leading wins over icon: when leading is
    // given, icon, tint and iconBackground are not drawn, and with neither there is no leading
    // content. The circle background sits under spacingSmall padding, so it is larger than the
    // icon by that padding on each side.
    ListItem(
        headlineContent = { Text(title, style = MaterialTheme.typography.bodyLarge) },
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        supportingContent = subtitle?.let { { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) } },
        leadingContent = leading ?: icon?.let {
            { Icon(it, null, Modifier.background(iconBackground, CircleShape).padding(Dimens.spacingSmall), tint) }
        },
        trailingContent = trailing,
    )
}

/** SettingsListItem as compiled rows call it (groups' GroupOrRequestRow): leading and trailing slots, the composer handed in. */
@Suppress("UNCHECKED_CAST")
fun SettingsListItem(
    title: String, modifier: Modifier?, subtitle: String?, leading: Any?, trailing: Any?, onClick: (() -> Unit)?,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = app.solronix.friends.composeIn(composer) {
    // leading and trailing must each be null or a no-argument composable lambda; anything else
    // fails the cast when this runs.
    SettingsListItem(title, modifier ?: Modifier, subtitle, leading = leading as (@Composable () -> Unit)?, trailing = trailing as (@Composable () -> Unit)?, onClick = onClick)
}
