/*
 * Renders a message as a titleSmall Text padded 16dp horizontally and 12dp vertically. The
 * LazyItemScope receiver is unused here and only restricts calls to lazy list items.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SettingsInfoText(
    message: String,
) {
    Text(
        text = message,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
