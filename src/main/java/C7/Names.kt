package C7

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Written from profile/ProfileScreenKt.kt (minified Compose names): b_2.i is the applier check of a hand-emitted node. */
object b_2 {
    fun i() = composebridge.ComposeBridge.invalidApplier()
}

/** Written from profile/ProfileScreenKt.kt (minified Compose names): B_2.e is Modifier.border(width, colour, shape). */
object B_2 {
    fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
