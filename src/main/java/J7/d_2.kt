package J7

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

/** Written from profile/ProfileScreenKt.kt (minified Compose names): h is clip(shape), i clipToBounds(). */
object d_2 {
    fun h(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    fun i(modifier: Modifier): Modifier = modifier.clipToBounds()
}
