/*
 * Holds a composable lambda that draws a loading indicator of three small circles in a row. The
 * circles fade in and out on one shared infinite transition, and each starts a little later than
 * the one before it.
 */
package app.chat.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.window.Dimens as Spacing

object DotsLoadingHolder {
    /**
     * Stored as a value rather than declared as a function, so callers can pass it straight into
     * any slot that expects a composable lambda. The row never becomes narrower than 52dp.
     */
    val dotsContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .widthIn(min = 52.dp)
                .padding(horizontal = Spacing.horizontal, vertical = Spacing.vertical),
            horizontalArrangement = Arrangement.spacedBy(Spacing.gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A single remembered transition drives all three alpha animations, so they keep the
            // same timing across recompositions.
            val transition = rememberInfiniteTransition()
            // Three dots pulsing with a staggered delay.
            for (i in 0 until 3) {
                // Dot i waits i × 150 ms, so dot 0 starts at 0 ms, dot 1 at 150 ms and dot 2 at
                // 300 ms. Each then rises from 0.3 to 1.0 over 600 ms and reverses.
                val alpha by transition.animateFloat(
                    initialValue = 0.3f,
                    targetValue = 1.0f,
                    animationSpec = infiniteRepeatable(tween(600, delayMillis = i * 150), RepeatMode.Reverse),
                    label = "dot$i",
                )
                // Alpha is applied before the clip and the background, so the whole filled circle
                // fades.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .alpha(alpha)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.onSurfaceVariant),
                )
            }
        }
    }
}
