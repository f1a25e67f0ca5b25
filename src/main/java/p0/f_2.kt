package p0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a is CircleShape, b(radius) RoundedCornerShape. */
object f_2 {
    val a = CircleShape

    fun a() = CircleShape

    fun b(radius: Float) = RoundedCornerShape(radius.dp)
}
