/*
 * Draws a circular avatar: a palette colour chosen from the name fills the circle. A remote image
 * is drawn on it when there is a user id; otherwise up to two initials are drawn. An optional
 * status dot sits in the bottom-end corner. drawAvatar works out the initials and the colour
 * first, then lays out the circle and the badge; drawStatusBadge only turns a status into a
 * coloured circle.
 */
package app.solronix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.solronix.core.model.UserStatus
import app.ui.components.RemoteImage
import app.ui.window.ColorTheme
import app.ui.window.Dimens
import app.ui.window.LocalStatusColors

/**
 * Fill palette indexed by the name hash below; reordering or resizing it changes which colour
 * every existing name gets.
 */
@JvmField
val avatarColors = listOf(
    Color(0xFF087F4B),
    Color(0xFF00A884),
    Color(0xFF00897B),
    Color(0xFF2E7D32),
    Color(0xFF43A047),
    Color(0xFF00838F),
    Color(0xFF00695C),
    Color(0xFF558B2F),
)

@Composable
@JvmName("drawAvatar")
fun drawAvatar(
    userId: String?,
    name: String?,
    modifier: Modifier = Modifier,
    size: Dp = Dimens.avatarSize,
    status: UserStatus? = null,
    showStatus: Boolean = false,
) {
    // Splits the trimmed name on runs of whitespace: one word gives its first two letters ("cher"
    // → "CH"), two or more give the first letter of each of the first two words ("ada king
    // lovelace" → "AK"); a null or blank name gives "?".
    val initials = if (name.isNullOrBlank()) "?" else name.trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }
        .let { parts ->
            when {
                parts.isEmpty() -> "?"
                parts.size == 1 -> parts[0].take(2).uppercase()
                else -> "${parts[0].take(1)}${parts[1].take(1)}".uppercase()
            }
        }

    // The background colour is derived from the name so it stays stable for the same person
    val gradientColor = if (name.isNullOrBlank()) {
        avatarColors.first()
    } else {
        // A negative hashCode is negated before the modulo, so with eight colours a hash of -13
        // becomes 13 and picks index 5.
        val hash = name.hashCode().let { if (it < 0) -it else it }
        avatarColors[hash % avatarColors.size]
    }

    // The outer box holds the circle and the badge as siblings, so the badge is drawn on top of
    // the circle instead of being cut by the circle's clip.
    Box(modifier = modifier.size(size)) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(gradientColor),
            contentAlignment = Alignment.Center,
        ) {
            // A non-blank userId draws the image through RemoteImage. Initials are only drawn when
            // there is no id.
            if (!userId.isNullOrBlank()) {
                RemoteImage(
                    userId,
                    name,
                    Modifier.size(size).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Text(
                    text = initials,
                    color = ColorTheme.contrastColor(Color.White, gradientColor),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }

        if (showStatus && status != null) {
            // The badge is 30% of the avatar size and has a 2dp ring in the surface colour.
            drawStatusBadge(
                status = status,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(size * 0.3f)
                    .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape),
            )
        }
    }
}

@Composable
fun drawStatusBadge(status: UserStatus, modifier: Modifier) {
    // The when is used as an expression, so it must cover every UserStatus value; BUSY takes the
    // doNotDisturb colour.
    val color = when (status) {
        UserStatus.ONLINE -> LocalStatusColors.current.online
        UserStatus.AWAY -> LocalStatusColors.current.away
        UserStatus.BUSY -> LocalStatusColors.current.doNotDisturb
        UserStatus.OFFLINE -> LocalStatusColors.current.offline
    }
    Box(modifier = modifier.clip(CircleShape).background(color))
}
