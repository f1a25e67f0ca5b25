package D1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.text.font.FontWeight

/** Written from profile/ProfileScreenKt.kt (minified Compose names): the font weights it names (d medium, e semi-bold, f bold). */
object n {
    val d = FontWeight.Medium
    val e = FontWeight.SemiBold
    val f = FontWeight.Bold
}

/** Written from profile/ProfileScreenKt.kt (minified Compose names): v is mutableFloatStateOf. */
object b_2 {
    fun v(value: Float): MutableFloatState = mutableFloatStateOf(value)
}
