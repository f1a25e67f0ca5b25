/*
 * Draws a centred, full-width label for a duration. The label text comes from
 * TimeFormatUtil.formatDayLabel and is shown in upper case, small Medium-weight type and the
 * theme's onSurfaceVariant colour. The caller's modifier is applied first, before the width and
 * padding.
 */
@file:JvmName("FormatLabelKt")

package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.time.TimeFormatUtil
import app.ui.window.Dimens
import java.util.Locale

@Composable
fun DurationLabel(
    duration: Long,
    modifier: Modifier,
) {
    val dayLabel = TimeFormatUtil.formatDayLabel(duration)
    // Upper-casing follows the device's default locale, so the same label can come out differently
    // in different locales, such as Turkish, where i maps to a dotted capital.
    val label = dayLabel.uppercase(Locale.getDefault())
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.labelRowPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = Dimens.labelHorizontalPadding, vertical = Dimens.labelVerticalPadding),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Medium,
        )
    }
}
