@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalLayoutApi::class)

package i0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composebridge.ComposeBridge

/*
 * Written from profile/ProfileScreenKt.kt (minified Compose names): the foundation layout pieces its hand-emitted
 * Box, Row, Column and FlowRow nodes take. V_2 is FlowRowScope, t_2 ColumnScope.
 */
typealias V_2 = FlowRowScope

typealias t_2 = ColumnScope

/** The weight modifier (1.0 and fill) the completeness card's title takes. */
fun LayoutWeight(weight: Float, fill: Boolean): Modifier = ScopeInstances.layoutWeight(weight, fill)

/** The column measure policy. */
object q_2 {
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: E0.k_2, changed: Int): MeasurePolicy =
        ComposeBridge.columnMeasurePolicy(vertical, horizontal, composer.composer, changed)
}

/** The row measure policy. */
object s0_2 {
    fun b(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: E0.k_2, changed: Int): MeasurePolicy =
        ComposeBridge.rowMeasurePolicy(horizontal, vertical, composer.composer, changed)
}

/** The Box measure policy. */
object i_2 {
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeBridge.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Arrangement: a Start, c Top, e Center, f SpaceEvenly, g(space) spacedBy, j_2 spaced and aligned. */
object c_2 {
    val a = Arrangement.Start
    val c = Arrangement.Top
    val e = Arrangement.Center
    val f = Arrangement.SpaceEvenly

    fun g(space: Any): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space as? Dp ?: (space as Float).dp)

    /** Spaced by space, the row aligned as e_2 says, the column as f_2 says. */
    fun j_2(space: Dp, rtlMirror: Boolean, alignment: Any): Any =
        if (alignment is Alignment.Horizontal) Arrangement.spacedBy(space, alignment)
        else Arrangement.spacedBy(space, alignment as Alignment.Vertical)
}

/** The horizontal alignment a spaced row's items take: centred. */
fun e_2(kind: Int): Alignment.Horizontal = Alignment.CenterHorizontally

/** The vertical alignment a spaced column's items take: centred. */
fun f_2(kind: Int): Alignment.Vertical = Alignment.CenterVertically

/** The Row scope: b is weight(1, fill). */
object w0_2 {
    val a = RowWeight
}

object RowWeight {
    fun b(modifier: Modifier, fill: Boolean): Modifier = modifier.then(LayoutWeight(1.0f, fill))
}

/** FlowRow(modifier, horizontal, vertical, maxItemsInEachRow, maxLines, overflow, content). */
object J_2 {
    fun a(
        modifier: Modifier, horizontal: Any, vertical: Any, maxItemsInEachRow: Int, maxLines: Int, overflow: Any?,
        content: Any, composer: E0.k_2, changed: Int, defaults: Int,
    ) = ComposeBridge.flowRow(
        modifier, horizontal as Arrangement.Horizontal, vertical as Arrangement.Vertical,
        if (defaults and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow, if (defaults and 16 != 0) Int.MAX_VALUE else maxLines,
        if (defaults and 32 != 0) androidx.compose.foundation.layout.FlowRowOverflow.Clip else overflow as androidx.compose.foundation.layout.FlowRowOverflow,
        ComposeBridge.lambda<Function3<Any?, Any?, Any?, Any?>>(content), composer.composer, changed, 0,
    )
}
