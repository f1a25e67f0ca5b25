package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Written from profile/ProfileScreenKt.kt, which calls foundation's layout modifiers under minified names in this
 * package: g_2 the size modifiers, f_2 the padding, e_2 the offset, b_2.a the Box scope (b is align). Lengths come
 * as Dp or as the float count of dp the compiler folded them to.
 */
private fun dp(length: Any): Dp = length as? Dp ?: (length as Float).dp

object g_2 {
    /** fillMaxSize(). */
    val b: Modifier = Modifier.fillMaxSize()

    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun f(modifier: Modifier, height: Any): Modifier = modifier.height(dp(height))

    fun l(modifier: Modifier, size: Any): Modifier = modifier.size(dp(size))

    fun p(modifier: Modifier, width: Any): Modifier = modifier.width(dp(width))

    /** heightIn(min, max); bit 2 of defaults leaves max unspecified. */
    fun h(modifier: Modifier, min: Any, max: Any, defaults: Int): Modifier =
        modifier.heightIn(dp(min), if (defaults and 2 != 0) Dp.Unspecified else dp(max))
}

object f_2 {
    fun f(modifier: Modifier, all: Any): Modifier = modifier.padding(dp(all))

    fun g(modifier: Modifier, horizontal: Any, vertical: Any): Modifier = modifier.padding(dp(horizontal), dp(vertical))

    /** padding(horizontal, vertical); bits 1 and 2 of defaults leave horizontal and vertical at 0. */
    fun h(modifier: Modifier, horizontal: Any, vertical: Any, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else dp(horizontal), if (defaults and 2 != 0) 0.dp else dp(vertical))
}

object e_2 {
    fun b(modifier: Modifier, x: Any, y: Any): Modifier = modifier.offset(dp(x), dp(y))
}

object b_2 {
    val a = BoxAlign
}

object BoxAlign {
    fun b(modifier: Modifier, alignment: Alignment): Modifier = with(i0.ScopeInstances.box) { modifier.align(alignment) }
}
