package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/*
 * Written from profile/ProfileScreenKt.kt, which calls foundation's modifiers under minified names in this package:
 * a_2.b is background(colour, shape), b_2.c clickable(enabled, label, role, onClick) with its defaults mask.
 */
object a_2 {
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}

object b_2 {
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(if (defaults and 1 != 0) true else enabled, if (defaults and 2 != 0) null else onClickLabel,
            if (defaults and 4 != 0) null else role, onClick)
}
