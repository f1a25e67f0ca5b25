/*
 * Builds a status message by filling the content slot of another StatePanel overload. The slot
 * holds a loading indicator or icon badge, a title marked as a heading, an optional subtitle and
 * an optional action. The children always come in that order. Spacers from the Dimens scale,
 * imported as Spacing, are added only in front of the parts that are present.
 */
package app.solronix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.window.Dimens as Spacing

@Composable
fun StatePanel(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector,
    isLoading: Boolean = false,
    action: (@Composable () -> Unit)? = null,
) {
    // This call cannot resolve to this function, because title and icon have no defaults. It
    // therefore resolves to the overload that takes a modifier and trailing content.
    StatePanel(modifier = modifier) {
        // While loading, the indicator replaces the icon, and the required icon argument goes
        // unused.
        if (isLoading) {
            LoadingIndicator(size = 56.dp, strokeWidth = 0.dp)
        } else {
            // The padding sits inside the circular background, so the badge is 32 + 2 × 12 = 56dp,
            // the same size as the loading indicator.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primaryContainer, CircleShape)
                    .padding(12.dp)
                    .size(32.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
        Spacer(Modifier.height(Spacing.lg))
        // The heading semantics let screen readers navigate to the title directly.
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // The md gap is added only together with a subtitle, so a panel without one ends right
        // after the title.
        subtitle?.let {
            Spacer(Modifier.height(Spacing.md))
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The action is separated by the xl spacing. Without an action, nothing follows the text.
        if (action != null) {
            Spacer(Modifier.height(Spacing.xl))
            action()
        }
    }
}
