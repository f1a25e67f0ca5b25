/*
 * Shows a short piece of body text beside an icon tinted with the caller's color. The row is
 * top-aligned, so when the text wraps the icon stays level with its first line.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.TintedIconFactory
import app.ui.window.Dimens

@Composable
fun ColoredTextContent(color: Color, text: String) {
    Row(modifier = Modifier.padding(Dimens.spaceMedium), verticalAlignment = Alignment.Top) {
        // The null contentDescription leaves the icon out of accessibility output, so only the
        // text is read.
        Icon(TintedIconFactory.icon(), contentDescription = null, tint = color)
        Spacer(Modifier.width(Dimens.spaceSmall))
        Text(text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall)
    }
}
