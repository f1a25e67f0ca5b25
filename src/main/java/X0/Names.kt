package X0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap

/*
 * Written from profile/ProfileScreenKt.kt (minified Compose names): colours as their packed values. J_2.b is black
 * (and b(colour, alpha) the colour at that alpha), J_2.d white; g0_2.a is RectangleShape.
 */
object J_2 {
    val b: Long = Color.Black.value.toLong()
    val d: Long = Color.White.value.toLong()

    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object g0_2 {
    val a = RectangleShape
}

/** A bitmap as an ImageBitmap. */
fun r_2(bitmap: android.graphics.Bitmap) = bitmap.asImageBitmap()

/** A brush of one colour. */
fun n0_2(color: Long) = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
