package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Written from profile/ProfileScreenKt.kt, which calls graphicsLayer under a minified name in this package:
 * a_2.b(modifier, scaleX, scaleY, alpha, translationX, translationY, …, defaults), the defaults mask's bit 2 leaving alpha at 1.
 */
object a_2 {
    fun b(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shadowElevation: Float, rotationZ: Float, shape: Shape?, clip: Boolean, defaults: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = scaleX, scaleY = scaleY, alpha = if (defaults and 4 != 0) 1f else alpha,
        translationX = translationX, translationY = translationY,
    )
}
