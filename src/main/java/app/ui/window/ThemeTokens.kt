package app.ui.window

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import theme.AppColors

// Presence colours, chat bubble colours and the badge surface; height is SearchBar's pill in dp (48 - height, halved, is its inset).
@Immutable
class StatusColors(
    val online: Color, val away: Color, val doNotDisturb: Color, val offline: Color, val background: Color,
    val ownBubble: Color, val otherBubble: Color, val ownText: Color, val otherText: Color,
    val height: Int = 40,
)

fun statusColors(dark: Boolean) = if (dark) {
    StatusColors(Color(0xFF66BB6A), Color(0xFFFFCA28), Color(0xFFEF5350), Color(0xFF9E9E9E), Color(0xFF2C2C2E),
        Color(0xFF1565C0), Color(0xFF2C2C2E), Color.White, Color(0xFFECECEC))
} else {
    StatusColors(Color(0xFF2E7D32), Color(0xFFF9A825), Color(0xFFC62828), Color(0xFF9E9E9E), Color(0xFFEFEFEF),
        Color(0xFF1E88E5), Color(0xFFF0F0F0), Color.White, Color(0xFF1C1C1C))
}

object LocalStatusColors {
    val local = staticCompositionLocalOf { statusColors(false) }

    val current: StatusColors @Composable @ReadOnlyComposable get() = local.current

    // Runs content with the status colours of the current scheme's brightness.
    @JvmStatic
    @Composable
    fun provides(content: @Composable () -> Unit) =
        CompositionLocalProvider(local provides statusColors(MaterialTheme.colorScheme.background.luminance() < 0.5f), content = content)
}

object AppShapes {
    val small = RoundedCornerShape(Dimens.cornerSmall)
}

object MessageShapes {
    val OwnBubble = RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
    val OtherBubble = RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp)
}

object OverlayColors {
    val PlayOverlay get() = AppColors.scrim
}

object ColorTheme {
    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = a.luminance().let { la -> b.luminance().let { lb -> maxOf(la, lb) to minOf(la, lb) } }
        return (hi + 0.05f) / (lo + 0.05f)
    }

    // fg where it reads on bg (contrast 3:1), else black or white, whichever reads.
    fun contrastColor(fg: Color, bg: Color): Color =
        if (contrast(fg, bg) >= 3f) fg else if (bg.luminance() > 0.5f) Color.Black else Color.White

    // color, moved halfway to the readable one where it does not read on background (packed longs).
    @JvmStatic
    fun blend(color: Long, background: Long): Long {
        val fg = Color(color.toULong())
        return lerp(fg, contrastColor(fg, Color(background.toULong())), 0.5f).value.toLong()
    }
}
