/*
 * Provides two stateless, themed pieces: a full-width horizontal rule and a full-width section
 * heading. Both read their colours from MaterialTheme and their sizes from Dimens each time they
 * compose, so they follow theme changes.
 */
package app.solronix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

@Composable
fun Divider(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.outline
    // The rule uses the outline colour at 40% opacity.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = Dimens.dividerThickness,
        color = color.copy(alpha = 0.4f),
    )
}

/**
 * The default tray puts Dimens.labelPadding at start and end and Dimens.labelPaddingVertical at
 * top and bottom. It is applied after fillMaxWidth, so the text is inset inside the full width.
 */
@Composable
fun Label(
    text: String,
    modifier: Modifier = Modifier,
    tray: PaddingValues = PaddingValues(
        Dimens.labelPadding,
        Dimens.labelPaddingVertical,
        Dimens.labelPadding,
        Dimens.labelPaddingVertical,
    ),
) {
    val style = MaterialTheme.typography.titleSmall
    val baseColor = MaterialTheme.colorScheme.primary
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(tray),
        color = baseColor,
        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
        style = style,
    )
}
