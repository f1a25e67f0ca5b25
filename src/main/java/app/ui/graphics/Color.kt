// Shim: Java-callable Color operations on raw packed color longs (Color.copy, compositeOver and the SolidColor constructor have mangled or hidden JVM names).
package app.ui.graphics

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver

object Color {
    @JvmStatic
    fun copy(color: Long, alpha: Float): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        androidx.compose.ui.graphics.Color(color.toULong())
            .compositeOver(androidx.compose.ui.graphics.Color(background.toULong())).value.toLong()
}

// Callers write `new X0.n0_2(c)`, mapped to `new SolidColorOf(c).value`.
class SolidColorOf(color: Long) {
    @JvmField val value: SolidColor = SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
}
