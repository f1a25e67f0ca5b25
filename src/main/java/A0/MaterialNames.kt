@file:Suppress("UNCHECKED_CAST")

package A0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import composebridge.ComposeBridge

/*
 * Written from profile/ProfileScreenKt.kt (minified material3 names): the theme's colours and type scale as it reads
 * them, and the material3 composables it calls with the composer passed by hand (through ComposeBridge).
 */

/** The colour scheme's colours as packed values, lettered in ColorScheme's order (a primary … B outlineVariant). */
class P0_2(scheme: ColorScheme) {
    @JvmField val a = scheme.primary.packed()
    @JvmField val b = scheme.onPrimary.packed()
    @JvmField val c = scheme.primaryContainer.packed()
    @JvmField val d = scheme.onPrimaryContainer.packed()
    @JvmField val p = scheme.surface.packed()
    @JvmField val q = scheme.onSurface.packed()
    @JvmField val r = scheme.surfaceVariant.packed()
    @JvmField val s = scheme.onSurfaceVariant.packed()
    @JvmField val A = scheme.outline.packed()
    @JvmField val B = scheme.outlineVariant.packed()

    private fun Color.packed(): Long = value.toLong()
}

/** The type scale, lettered in Typography's order (a displayLarge … o labelSmall). */
class r7_2(typography: Typography) {
    val g: TextStyle = typography.titleLarge
    val h: TextStyle = typography.titleMedium
    val i: TextStyle = typography.titleSmall
    val k: TextStyle = typography.bodyMedium
    val l: TextStyle = typography.bodySmall
    val n: TextStyle = typography.labelMedium
    val o: TextStyle = typography.labelSmall
}

/** a_5: the theme's type scale, read as a composition local. */
object s7_2 {
    @JvmField
    val a_5 = E0.k_2.LocalReader { r7_2(ComposeBridge.typography(it.composer)) }
}

/** MaterialTheme: g its colours, h its type scale; o the restart lambdas' changed flags. */
object a2_2 {
    fun g(composer: E0.k_2): P0_2 = P0_2(ComposeBridge.colorScheme(composer.composer))

    fun h(composer: E0.k_2): r7_2 = r7_2(ComposeBridge.typography(composer.composer))

    @JvmStatic
    fun o(flags: Int): Int = ComposeBridge.updateChangedFlags(flags)
}

typealias c6_2 = SnackbarHostState

/** Text in its 15-slot call order. */
object k7_2 {
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: E0.k_2, changed: Int, changed1: Int,
        defaults: Int,
    ) = ComposeBridge.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer.composer, changed, changed1, defaults,
    )
}

/** Icon(imageVector, contentDescription, modifier, tint). */
object H1_2 {
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: E0.k_2, changed: Int, defaults: Int) =
        ComposeBridge.icon(icon, description, modifier, tint, composer.composer, changed, defaults)
}

/** IconButton(onClick, modifier, enabled, colors, content). */
object G1_2 {
    fun c(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: E0.k_2, changed: Int, defaults: Int) =
        ComposeBridge.iconButton(onClick, modifier, enabled, colors as androidx.compose.material3.IconButtonColors?,
            content as Function2<Any?, Any?, Any?>, composer.composer, changed, defaults)
}

/** c: LinearProgressIndicator(progress, modifier, color, trackColor); a: CircularProgressIndicator(progress, modifier, color). */
object Z3_2 {
    fun c(
        progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: E0.k_2, changed: Int, defaults: Int,
    ) = ComposeBridge.linearProgressIndicator(progress, modifier, color, trackColor, composer.composer)

    fun a(
        progress: () -> Float, modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        gapSize: Float, composer: E0.k_2, changed: Int,
    ) = ComposeBridge.circularProgressIndicator(progress, color, composer.composer)
}

/** a: DropdownMenu in its 11-slot call order; b: DropdownMenuItem in its 7-slot order. */
object w_2 {
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?,
        properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any,
        composer: E0.k_2, changed: Int,
    ) = ComposeBridge.dropdownMenu(expanded, onDismissRequest, ComposeBridge.lambda<Function3<Any?, Any?, Any?, Any?>>(content), composer.composer)

    fun b(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: E0.k_2, changed: Int, defaults: Int,
    ) = ComposeBridge.dropdownMenuItem(
        text as Function2<Any?, Any?, Any?>, onClick, modifier, leadingIcon as Function2<Any?, Any?, Any?>?,
        enabled, colors as androidx.compose.material3.MenuItemColors?, contentPadding as androidx.compose.foundation.layout.PaddingValues?,
        composer.composer, changed, defaults,
    )
}
