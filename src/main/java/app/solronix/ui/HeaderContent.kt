/*
 * Lays out a single-row header whose leading element, spacing and title styling adapt to the
 * available width and the font scale. A BoxWithConstraints supplies maxWidth, from which a compact
 * flag and a badge flag are derived. These flags choose between a status badge, an avatar or no
 * leading element. The title area shows either one styled line or a title above a footnote.
 */
package app.solronix.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.solronix.core.model.UserStatus
import app.ui.window.Dimens

@Composable
internal fun HeaderContent(
    centered: Boolean,
    modifier: Modifier,
    title: String,
    avatar: Dp?,
    fontScale: Float,
    leadingIcon: String?,
    displayTitle: AnnotatedString,
    status: UserStatus?,
    onClick: (() -> Unit)?,
    expanded: Boolean,
    footnote: String?,
    secondary: String?,
) {
    // BoxWithConstraints makes maxWidth known during composition, so the fixed dp thresholds below
    // can be compared against the real space the header gets.
    BoxWithConstraints {
        // Narrow headers or large system fonts get a smaller avatar and tighter spacing.
        val isCompact = maxWidth < 185.dp || fontScale > 1.35f
        // The badge requires centered, and it is dropped only when the width is under 120dp and
        // the font scale is also above 1.35. For example, maxWidth 150dp at scale 1.0 gives
        // compact true and, if centered, a 24dp badge. At maxWidth 100dp and scale 1.5 there is no
        // badge, so the avatar branch is tried instead.
        val showBadge = centered && (maxWidth >= 120.dp || fontScale <= 1.35f)
        Row(
            modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showBadge) {
                StatusBadge(
                    size = if (isCompact) 24.dp else 32.dp,
                    cornerRadius = 0,
                )
                Spacer(modifier = Modifier.width(8.dp))
            } else if (leadingIcon != null || status != null || onClick != null) {
                // This branch is reached only when there is no badge and at least one of
                // leadingIcon, status or onClick is non-null. An explicit avatar size wins.
                // Otherwise Dimens.avatarSize is used only when the header is neither expanded nor
                // compact, and 30dp is used in every other case.
                drawAvatar(
                    leadingIcon,
                    title,
                    size = avatar ?: if (!expanded && !isCompact) Dimens.avatarSize else 30.dp,
                    status = status,
                    showStatus = status != null,
                )
                Spacer(modifier = Modifier.width(if (isCompact) 5.dp else 8.dp))
            }
            // Without a footnote the prebuilt displayTitle is shown. With a footnote, the plain
            // title string is used instead and displayTitle is ignored.
            if (footnote == null) {
                // weight(1f) gives the text the width left after the leading element, so a long
                // title ellipsizes on one line. The primary color applies only to a centered
                // header with no secondary text.
                Text(
                    text = displayTitle,
                    modifier = Modifier.weight(1f),
                    color = if (centered && secondary == null) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    fontWeight = if (centered) FontWeight.Bold else FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
            } else {
                // The weighted column keeps both lines inside the remaining width, and each line
                // is clipped to one line with an ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = footnote,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
