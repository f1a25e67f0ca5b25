// Shim: Java-callable material3 Surface (non-clickable overload) under the callers' name app.ui.material.SurfaceKt.Surface; same 8 parameters.
@file:JvmName("SurfaceKt")

package app.ui.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults match material3's: a rectangle in the theme's surface colour with no elevation or
 * border, and contentColor derived from whatever color is given, so passing primary yields
 * onPrimary content.
 */
@Composable
@JvmName("Surface")
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // Every argument goes by name, so tonalElevation and shadowElevation, both Dp, cannot swap if
    // the library's parameter order differs from this one's.
    androidx.compose.material3.Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content,
    )
}
